/*
 * Shares an image or a link to WeChat or QQ, with the target picked by the SHARE_TYPE string. Each
 * entry point first checks that the target app's package is installed; if it is not, it shows a
 * toast and returns. WeChat targets go through WeChatShareUtils with a scene argument. QQ goes
 * through one lazily created Tencent instance, which gets a Bundle of share parameters. For QQ the
 * bitmap is first written to a cache file, and that file's path goes into the bundle.
 */
package com.jaltevel.main.utils

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.jaltevel.main.base.App
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.lang.ref.WeakReference

object ShareUtils {
    /**
     * 微信好友
     */
    const val SHARE_TYPE_WX = "WEIXIN"
    /**
     * 朋友圈
     */
    const val SHARE_TYPE_WX_CIRCLE = "WEIXIN_CIRCLE"
    /**
     * QQ好友
     */
    const val SHARE_TYPE_QQ = "QQ"

    /**
     * Built only on first access, from the application instance and a file-provider authority
     * derived from the package name; every later share reuses this instance.
     */
    private val mTencent: Tencent? by lazy {
        Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            App.instance,
            AppUtils.getAppPackageName() + ".fileprovider"
        )
    }

    /**
     * sm should be one of the SHARE_TYPE constants; any other value passes the install checks,
     * matches no branch, and nothing is shared.
     */
    fun shareImg(context: Activity, sm: String, shareBitmap: Bitmap) {
        val weakContext = WeakReference(context)
        if (sm == SHARE_TYPE_WX && !AppUtils.isAppInstalled("com.tencent.mm")) {
            // The elvis to Unit makes the function return even when App.instance is null and no
            // toast can be shown.
            return App.instance?.showToast("请先安装微信") ?: Unit
        }
        if (sm == SHARE_TYPE_WX_CIRCLE && !AppUtils.isAppInstalled("com.tencent.mm")) {
            return App.instance?.showToast("请先安装微信") ?: Unit
        }
        if (sm == SHARE_TYPE_QQ && !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            return App.instance?.showToast("请先安装QQ") ?: Unit
        }
        // Set on every call before branching, whatever the target is.
        Tencent.setIsPermissionGranted(true)
        when (sm) {
            SHARE_TYPE_WX -> {
                weakContext.get()?.let {
                    val shareHelp = WeChatShareUtils.getInstance(it)
                    // Passes the same bitmap twice and scene 0; the circle branch below differs
                    // only by passing 1.
                    shareHelp.sharePic(shareBitmap, shareBitmap, 0)
                }
            }
            SHARE_TYPE_WX_CIRCLE -> {
                weakContext.get()?.let {
                    val shareHelp = WeChatShareUtils.getInstance(it)
                    shareHelp.sharePic(shareBitmap, shareBitmap, 1)
                }
            }
            SHARE_TYPE_QQ -> {
                // The file name in the cache directory is fixed, so each QQ share overwrites the
                // file left by the previous one.
                val imgFilePath = context.cacheDir.absolutePath + "/share_qq.png"
                ImageUtils.save(shareBitmap, imgFilePath, Bitmap.CompressFormat.JPEG)
                val param = bundleOf(
                    "imageLocalUrl" to imgFilePath,
                    "appName" to AppUtils.getAppName(),
                    "req_type" to 5,
                )
                weakContext.get()?.let {
                    // The listener is empty, so cancel, success, error and warning all go
                    // unreported to the caller.
                    mTencent?.shareToQQ(it, param, object : IUiListener {
                        override fun onCancel() {}
                        override fun onComplete(p0: Any?) {}
                        override fun onError(p0: UiError?) {}
                        override fun onWarning(p0: Int) {}
                    })
                }
            }
        }
    }

    /**
     * Same install checks and dispatch as shareImg, but sends a link with a title, a description
     * and an optional bitmap; inviteUrl may be null and is forwarded as is.
     */
    fun shareUrl(
        context: FragmentActivity,
        sm: String,
        inviteUrl: String?,
        title: String,
        bitmap: Bitmap?,
        des: String
    ) {
        val contextWeak = WeakReference(context)
        if (sm == SHARE_TYPE_WX && !AppUtils.isAppInstalled("com.tencent.mm")) {
            return App.instance?.showToast("请先安装微信") ?: Unit
        }
        if (sm == SHARE_TYPE_WX_CIRCLE && !AppUtils.isAppInstalled("com.tencent.mm")) {
            return App.instance?.showToast("请先安装微信") ?: Unit
        }
        if (sm == SHARE_TYPE_QQ && !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            return App.instance?.showToast("请先安装QQ") ?: Unit
        }
        Tencent.setIsPermissionGranted(true)
        when (sm) {
            SHARE_TYPE_WX -> {
                contextWeak.get()?.let {
                    val shareHelp = WeChatShareUtils.getInstance(it)
                    shareHelp.shareUrl(inviteUrl, title, bitmap, des, 0)
                }
            }
            SHARE_TYPE_WX_CIRCLE -> {
                contextWeak.get()?.let {
                    val shareHelp = WeChatShareUtils.getInstance(it)
                    shareHelp.shareUrl(
                        inviteUrl,
                        title,
                        bitmap,
                        des,
                        1
                    )
                }
            }
            SHARE_TYPE_QQ -> {
                val imgFilePath = context.cacheDir.absolutePath + "/share_qq.png"
                // bitmap may be null; when saving fails, the bundle carries null as the image
                // path, so the QQ link share still goes ahead with title, summary and targetUrl.
                val saved = ImageUtils.save(bitmap, imgFilePath, Bitmap.CompressFormat.JPEG)
                val param = bundleOf(
                    "imageLocalUrl" to if (saved) imgFilePath else null,
                    "title" to title,
                    "summary" to des,
                    "appName" to AppUtils.getAppName(),
                    "targetUrl" to inviteUrl,
                    "req_type" to 1
                )
                contextWeak.get()?.let {
                    mTencent?.shareToQQ(it, param, object : IUiListener {
                        override fun onCancel() {}
                        override fun onComplete(p0: Any?) {}
                        override fun onError(p0: UiError?) {}
                        override fun onWarning(p0: Int) {}
                    })
                }
            }
        }
    }
}
