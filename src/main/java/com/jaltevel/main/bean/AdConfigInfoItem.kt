/*
 * Holds one ad configuration record. Every field is nullable with a default, so a record can be
 * built from any subset of values, and only space defaults to null. @Parcelize generates the
 * Parcelable code, and Serializable also permits Java serialization.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 功能:广告配置
 */
@Parcelize
data class AdConfigInfoItem(
    val adId: String? = "",
    val adParam: String? = "",
    val channelName: String? = "",
    val createTime: String? = "",
    val id: Int? = 0,
    val isAudit: Int? = 0,
    val isDel: Int? = 0,
    val position: String? = "",
    val space: Int? = null,
    val vipShow: Int? = 0
) : Serializable, Parcelable {

    companion object {
        const val AD_SIGN_TASK_REWARD_ID: String = "103111227"
        const val AD_SPLASH_DEF_ID: String = "103495536"

        /**
         * Position labels are plain Chinese strings kept apart from the numeric-string ids, and
         * nothing in this file links a label to an id.
         */
        const val AD_POSITION_TASK_REWARD: String = "签到任务_激励视频"
        const val AD_POSITION_SPLASH: String = "开屏"
        const val AD_POSITION_WATERMARK_BANNER: String = "去水印_banner"
        const val AD_POSITION_MINE_BANNER: String = "我的_banner"
        const val AD_POSITION_HONE_BANNER: String = "首页_banner"
        const val AD_POSITION_HOME_SCREEN: String = "首页_screen"

        const val AD_HOME_BANNER_ID: String = "103512826"
        const val AD_HOME_SCREEN_ID: String = "103503986"
        const val AD_WATERMARK_BANNER_ID: String = "103512923"
        const val AD_MINE_BANNER_ID: String = "103512022"
    }
}
