/*
 * Routes a tapped tool or assistant item to the screen that handles it. toolJump logs a usage
 * event, then matches the key against the string constants below. A match either starts a tool
 * activity, asks for storage permission first, or posts a sticky tab-change event. A key that
 * matches nothing ends in an upgrade-prompt toast. createJump instead switches on the numeric
 * category id and sends the item's fields to a category-specific creation screen, or to a generic
 * chat screen for any other id.
 */
package com.jaltevel.main.utils

import android.content.Context
import android.os.Build
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.create.CreateDouYinAct
import com.jaltevel.main.activity.create.CreateGZHAct
import com.jaltevel.main.activity.create.CreateLifeAct
import com.jaltevel.main.activity.create.CreateOfficeAct
import com.jaltevel.main.activity.create.CreateThesisStudyAct
import com.jaltevel.main.activity.create.CreateXhsAct
import com.jaltevel.main.activity.tool.AiAudioActivity
import com.jaltevel.main.activity.tool.AiImageRepairActivity
import com.jaltevel.main.activity.tool.AiWritingActivity
import com.jaltevel.main.activity.tool.GetArticleActivity
import com.jaltevel.main.activity.tool.GetRemoveWatermarkActivity
import com.jaltevel.main.activity.tool.MusicStitchingAct
import com.jaltevel.main.activity.tool.ProhibitedWordsActivity
import com.jaltevel.main.activity.tool.SmartMattingActivity
import com.jaltevel.main.activity.tool.XHSRemoveWatermarkActivity
import com.jaltevel.main.activity.tool.video.GenerateVideoAct
import com.jaltevel.main.activity.tool.video.VideoAddRemarkAct
import com.jaltevel.main.activity.tool.video.VideoRemoveSoundAct
import com.jaltevel.main.activity.tool.video.VideoStitchingActivity
import com.jaltevel.main.activity.tool.video.VideoStyleAct
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.MainChangeTabEvent
import com.jaltevel.main.utils.statistic.UMEvent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

/**
 * toolJump compares these strings verbatim and case-sensitively with dictValue, so a caller value
 * that differs by any character ends at the upgrade toast.
 */
const val JUMP_TYPE_ZPFGH = "zpfgh"
const val JUMP_TYPE_WZXX = "wzxx"
const val JUMP_TYPE_QWYYSS = "qwyyss"
const val JUMP_TYPE_DSPQSY = "dspqsy"//短视频去水印
const val JUMP_TYPE_QWSPSS = "qwspss"
const val JUMP_TYPE_ZPXF = "zpxf"//照片修复
const val JUMP_TYPE_SPQYS = "spqys"
const val JUMP_TYPE_WATQ = "watq"//爆款文案提取
const val JUMP_TYPE_WJCCX = "wjccx"//违禁词查询
const val JUMP_TYPE_AIZNXZ = "aiznxz"//AI智能写作
const val JUMP_TYPE_SPJSY = "spjsy"//视频加水印
const val JUMP_TYPE_SPHC = "sphc"// 视频合成
const val JUMP_TYPE_XHSQSY = "xhsqsy"// 小红书去水印
const val JUMP_TYPE_ZNKT = "znkt"// AI智能扣图
const val JUMP_TYPE_YPPJ = "yppj"//音频拼接
const val JUMP_TYPE_YSQM = "ysqm"
const val JUMP_TYPE_AISCTP = "aisctp"
const val JUMP_TYPE_TEXT_VIDEO = "textVideo"//文本转视频
const val JUMP_TYPE_IMG_VIDEO = "imgVideo"//图片转视频
const val JUMP_TYPE_AIHB = "aihb"//ai海报
const val JUMP_TYPE_AIPY = "aipy"//ai配音
const val JUMP_TYPE_AISP = "aisp"//ai视频
const val JUMP_TYPE_TPXF = "tpxf"//图片修复
const val JUMP_TYPE_HBSS = "hbss"//还背景色
const val JUMP_TYPE_GQXF = "gqxf"//高清修复
const val JUMP_TYPE_STYLE_VIDEO = "styleVideo"//视频风格转换

/**
 * Every matched branch returns early, so the toast at the bottom runs only when no key matches;
 * isMember is forwarded unchanged to whatever screen opens.
 */
fun toolJump(context: Context, dictValue: String?, dictLabel: String?, isMember: Boolean) {
    // A null value becomes "", which equals no constant and so falls through to the upgrade toast.
    val jump = dictValue ?: ""
    // Logged before dispatch for every call, matched or not; the template prints null as "null",
    // so label null with value "sphc" records "null-sphc".
    UMEvent.doStatistics("event_tool_use", mutableMapOf("jump" to "$dictLabel-$dictValue"))
    when (jump) {
        JUMP_TYPE_ZPFGH -> {
            // Five keys open this same screen, and the label is the only argument that differs
            // among them.
            AiImageRepairActivity.startActivity(context, isMember, dictLabel ?: "")
            return
        }

        JUMP_TYPE_WZXX -> {
            return
        }

        JUMP_TYPE_QWYYSS -> {
            return
        }

        JUMP_TYPE_DSPQSY -> {//短视频去水印
            GetRemoveWatermarkActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_QWSPSS -> {
            return
        }

        JUMP_TYPE_ZPXF -> {//照片修复
            AiImageRepairActivity.startActivity(context, isMember, dictLabel ?: "")
            return
        }

        JUMP_TYPE_WATQ -> {//爆款文案提取
            GetArticleActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_WJCCX -> {//违禁词查询
            ProhibitedWordsActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_AIZNXZ -> {//AI智能写作
            AiWritingActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_SPJSY -> {//视频加水印
            VideoAddRemarkAct.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_SPQYS -> {//视频去音色
            VideoRemoveSoundAct.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_SPHC -> {// 视频合成
            // On Android 11 (API R) and later, broad file access needs MANAGE_EXTERNAL_STORAGE,
            // while older versions use WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Permission.WRITE_EXTERNAL_STORAGE
            }
            // The request is asynchronous; the stitching screen opens only from the callback, and
            // only when allGranted is true, so a denial opens nothing and shows no toast.
            XXPermissions.with(context)
                .permission(permission)
                .request(OnPermissionCallback { permissions, allGranted ->
                    if (allGranted) {
                        VideoStitchingActivity.startActivity(context, isMember)
                    }
                })
            // Returns at once so the fall-through toast is not shown while the permission request
            // is still pending.
            return
        }

        JUMP_TYPE_XHSQSY -> {// 小红书去水印
            XHSRemoveWatermarkActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_ZNKT -> {// AI智能扣图
            SmartMattingActivity.startActivity(context, isMember)

            return
        }

        JUMP_TYPE_YPPJ -> {//音频拼接
            MusicStitchingAct.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_YSQM -> {
            return
        }

        JUMP_TYPE_TPXF -> {//图片修复
            AiImageRepairActivity.startActivity(context, isMember, dictLabel ?: "")
            return
        }

        JUMP_TYPE_HBSS -> {//还背景色
            AiImageRepairActivity.startActivity(context, isMember, dictLabel ?: "")
            return
        }

        JUMP_TYPE_GQXF -> {//高清修复
            AiImageRepairActivity.startActivity(context, isMember, dictLabel ?: "")
            return
        }

        JUMP_TYPE_AISP -> {//AI视频
            // Opens the same generator as the text-to-video key, with mustTextVideo set to true.
            GenerateVideoAct.startActivity(context, isMember, mustTextVideo = true)
            return
        }

        JUMP_TYPE_AIPY -> {//AI配音
            AiAudioActivity.startActivity(context, isMember)
            return
        }

        JUMP_TYPE_AIHB -> {//ai海报
            //这里先跳转到首页，执行绘画视频
            EventBus.getDefault()
                .postSticky(MainChangeTabEvent(tabIndex = HomeActivity.TAB_DRAW, childTabString = "DrawVideoFragment"))
            return
        }

        JUMP_TYPE_AISCTP -> {
            return
        }

        JUMP_TYPE_TEXT_VIDEO -> {//文本转视频

            GenerateVideoAct.startActivity(context, isMember, mustTextVideo = true)
            return
        }

        JUMP_TYPE_IMG_VIDEO -> {//图片转视频
            // false is the only thing separating this key from the text-to-video key, which opens
            // the same activity.
            GenerateVideoAct.startActivity(context, isMember, mustTextVideo = false)
            return
        }

        JUMP_TYPE_STYLE_VIDEO -> {//视频风格转换
            VideoStyleAct.startActivity(context, isMember)
            return
        }
    }
    // Reached only for a key this build does not list, so the user is told to upgrade the app and
    // try again.
    val result = "请升级APP至最新版本后，重试"
    showShort(result)
}

/**
 * The item's nullable title, systemPrompt and description are passed as "" when null; the item id
 * is passed as it is.
 */
fun createJump(context: Context, assistClassBean: AssistClassBean?, assistItemBean: AssistItemBean) {
    // The safe call means a null category bean selects the else branch; only ids 3, 9, 13, 14, 15
    // and 16 get a dedicated screen.
    when (assistClassBean?.id) {
        3 -> {
            CreateOfficeAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        9 -> {
            CreateLifeAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        16 -> {
            CreateGZHAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        15 -> {
            CreateThesisStudyAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        14 -> {
            CreateDouYinAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        13 -> {
            CreateXhsAct.startActivity(
                context,
                assistItemBean.id,
                assistItemBean.title ?: "",
                assistItemBean.systemPrompt ?: "",
                assistItemBean.description ?: ""
            )
        }

        else -> {
            // The chat screen receives only the prompt and description; the item id and title are
            // not passed.
            AIChatActivity.startActivity(context, assistItemBean.systemPrompt ?: "", assistItemBean.description ?: "")
        }
    }
}
