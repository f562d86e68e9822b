/*
 * Wraps the Pangle ad SDK (TTAdSdk) to load and show reward videos, banners, draw-feed ads and
 * full-screen video ads, all gated by the stored ad configuration. needShowAd is the shared gate:
 * banner, draw and full-screen requests call it first and skip the SDK when it returns false. Each
 * request builds an AdSlot, asks a fresh TTAdNative to load it, and then shows or returns the ad
 * from inside the SDK callbacks, so results reach callers through lambdas or, for draw ads, a
 * suspended coroutine. Shown ads bump per-type counters kept through SPUtil.
 */
package com.jaltevel.main.advertisement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.base.App
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.SPUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.cfg.VideoOption
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Log tag used by the banner, draw and full-screen paths; the reward path logs under "TTAd"
 * instead.
 */
const val TAG = "AdUtils"

/**
 * Returns the cached ad configuration list stored under "AD_CONFIG" as JSON, or an empty list when
 * nothing usable is stored.
 */
fun getAdConfigItemList(context: Context?): List<AdConfigInfoItem> {
    val value = SPUtil.getValue(context, "AD_CONFIG", String::class.java)
    // Any failure, including a null parse result tripping the !! as a NullPointerException, falls
    // into the catch, so callers never see null or an exception.
    return try {
        GsonUtils.fromJson<List<AdConfigInfoItem>>(
            value,
            GsonUtils.getListType(AdConfigInfoItem::class.java)
        )!!
    } catch (e: Exception) {
        LogUtils.e(e.toString())
        ArrayList()
    }
}

/**
 * 激励广告回调
 *
 * @param context                Activity
 * @param mMediaId            广告位ID
 * @param onLoadSuc          视频广告加载完成
 * @param onLoadError          视频广告加载失败
 * @param onRewardSuc      奖励是否有效
 */
fun requestRewardAd(
    context: Activity?, mMediaId: String, onLoadSuc: (TTRewardVideoAd) -> Unit,
    onLoadError: () -> Unit, onRewardSuc: (Boolean) -> Unit
) {
    // Holds the loaded ad; both the load callback and the cached-with-ad callback write it, so it
    // ends up as the last ad delivered.
    var mTTRewardVideoAd: TTRewardVideoAd? = null

    //step1:获取TTAdManager
    val mTTAdManager = TTAdSdk.getAdManager()
    //step2:创建TTAdNative对象,用于调用广告请求接口
    val mTTAdNative: TTAdNative = mTTAdManager.createAdNative(context)
    //step3:请求广告，调用激励视频广告异步请求接口
    val mAdSlot = AdSlot.Builder()
        .setCodeId(mMediaId)

        .setOrientation(1) //竖屏
        .build()
    // Loading is asynchronous; onLoadError, onLoadSuc and onRewardSuc are all invoked later from
    // SDK callbacks, never before this call returns.
    mTTAdNative.loadRewardVideoAd(mAdSlot, object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String) {
            LogUtils.e("TTAd", "code: $code onError : $message")
            onLoadError()
        }

        override fun onRewardVideoCached() {
            LogUtils.e("TTAd", "onRewardVideoCached")
        }

        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
            LogUtils.e("TTAd", "onRewardVideoAdLoad")
            // The ad is shown as soon as it loads, not after caching; onLoadSuc runs first so the
            // caller receives the ad before playback starts.
            mTTRewardVideoAd = ttRewardVideoAd
            onLoadSuc(ttRewardVideoAd)
            showRewardAd(mTTRewardVideoAd, onRewardSuc, context)
        }

        // Only stores the cached ad; it does not show it a second time.
        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            LogUtils.e("TTAd", "onRewardVideoCached has params")
            mTTRewardVideoAd = ttRewardVideoAd
        }
    })
}

/**
 * Attaches the reward listener, if there is an ad, before starting playback in the given Activity;
 * a null ad makes both steps no-ops.
 */
private fun showRewardAd(
    mTTRewardVideoAd: TTRewardVideoAd?, onRewardSuc: (Boolean) -> Unit, context: Activity?
) {
    //step4:设置广告操作监听
    if (mTTRewardVideoAd != null) {
        mTTRewardVideoAd.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                LogUtils.e("TTAd", "onAdShow")
                // REWARD_AD_COUNT is kept as a string, so it is parsed, incremented and written
                // back as text, e.g. "4" becomes "5".
                val app = App.instance
                val adCount =
                    parseInt(SPUtil.getObject(app, "REWARD_AD_COUNT") as String?)
                // With no App instance the count is read but not written.
                if (app != null) {
                    SPUtil.setObject(app, "REWARD_AD_COUNT", "${adCount + 1}")
                }
            }

            override fun onAdVideoBarClick() {
                LogUtils.e("TTAd", "onAdVideoBarClick")
            }

            override fun onAdClose() {
                LogUtils.e("TTAd", "onAdClose")
            }

            override fun onVideoComplete() {
                LogUtils.e("TTAd", "onVideoComplete")
            }

            override fun onVideoError() {
                LogUtils.e("TTAd", "onVideoError")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                LogUtils.e("TTAd", "onRewardVerify")
            }

            // Only this callback reaches the caller; onRewardVerify just logs, so reward handling
            // depends on isRewardValid from here.
            override fun onRewardArrived(
                isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?
            ) {
                onRewardSuc(isRewardValid)
            }

            override fun onSkippedVideo() {
                LogUtils.e("TTAd", "onSkippedVideo")
            }
        })
    }
    //step5:展示广告，并传入广告展示的Activity
    mTTRewardVideoAd?.showRewardVideoAd(context)
}

/**
 * Decides whether an ad may appear, checked in order: no config gives false, then isAudit == 1
 * gives false, then isDel == 1 gives false, then vipShow == 1 gives true even for members, and
 * otherwise only non-members see ads.
 */
fun needShowAd(adConfigInfoItem: AdConfigInfoItem?):Boolean{
    adConfigInfoItem ?: return false
    if (adConfigInfoItem.isAudit == 1){//是送审期
        return false
    }
    if (adConfigInfoItem.isDel == 1) {// 已删除
        return false
    }
    if (adConfigInfoItem.vipShow == 1){//vip展示
        return true
    }
    return !SPUtil.isMember()//非会员
}
/**
 * @param context 当前Activity
 * @param adConfigInfoItem 广告配置
 * @param defaultAdId 默认广告id
 * @param mBannerContainer 要添加到的容器
 * @param bannerWidth 宽
 * @param bannerHeight 高
 * */
fun showBannerAd(
    context: Activity?,
    adConfigInfoItem: AdConfigInfoItem?,
    defaultAdId: String,
    mBannerContainer: ViewGroup,
    bannerWidth: Int = ScreenUtils.getScreenWidth(),
    bannerHeight: Int = bannerWidth * 75 / 300,
    isVipDialog: Boolean = false,
) {
    // When ads are not allowed the container is cleared and hidden, so a previously shown banner
    // disappears too.
    if (!needShowAd(adConfigInfoItem)) {
        mBannerContainer.removeAllViews()
        mBannerContainer.visibility = View.GONE
        return
    }
    val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
    // Debug builds always use defaultAdId; release builds use the configured adId, falling back to
    // defaultAdId when it is null.
    val adSlot = AdSlot.Builder().setCodeId(
            if (AppUtils.isAppDebug()) defaultAdId else {
                adConfigInfoItem?.adId
                    ?: defaultAdId
            }
        )
        .setImageAcceptedSize(bannerWidth, bannerHeight)
        .setExpressViewAcceptedSize(
            SizeUtils.px2dp(bannerWidth.toFloat()).toFloat(),
            SizeUtils.px2dp(bannerHeight.toFloat()).toFloat()
        )
        .setAdCount(1) //请求广告数量为1条
        .build()
    // Captured by the listener so closeBannerAd can destroy the same ad it removed from the
    // container.
    var mBannerAd: TTNativeExpressAd? = null
    mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
        // On failure the container is left as it was, so an older banner stays visible.
        override fun onError(errCode: Int, errMsg: String) {
            //加载失败后的错误回调
            LogUtils.dTag(TAG, "banner load fail: errCode: $errCode, errMsg: $errMsg")
        }

        override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
            if (!list.isNullOrEmpty()) {
                LogUtils.dTag(TAG, "banner load success")
                //获取到广告信息且不需要广告的刷新策略
                mBannerAd = list[0]
                mBannerAd?.setExpressInteractionListener(object :
                    TTNativeExpressAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        //广告被点击
                        LogUtils.dTag(TAG, "banner clicked")

                    }

                    override fun onAdShow(view: View?, type: Int) {
                        //广告展示
                        LogUtils.dTag(TAG, "banner showed")

                    }

                    override fun onRenderFail(view: View?, msg: String?, errCode: Int) {
                        //广告渲染失败回调
                        LogUtils.dTag(TAG, "banner renderFail, errCode$errCode, errMsg: $msg")

                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        //广告渲染成功回调
                        LogUtils.dTag(TAG, "banner render success")
                    }

                    // Dismissal and a dislike selection both go through closeBannerAd, which
                    // clears, destroys and hides in one place.
                    override fun onAdDismiss() {
                        //广告关闭回调
                        closeBannerAd()
                    }

                })
                //dislike设置
                mBannerAd?.setDislikeCallback(context, object :
                    TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        //dislike弹窗显示回调
                    }

                    override fun onSelected(
                        position: Int, msg: String?, enforce: Boolean
                    ) {
                        //dislike点击回调
                        closeBannerAd()
                    }

                    override fun onCancel() {
                        //dislike关闭回调
                    }

                })
                // If the SDK gives no express view, nothing is added and the banner counter is not
                // incremented.
                var bannerAdView: View? = null
                mBannerAd?.expressAdView?.let {
                    bannerAdView = it
                }
                //返回view
                bannerAdView?.let {
                    mBannerContainer.removeAllViews()
                    (it.parent as? ViewGroup)?.removeView(it)
                    mBannerContainer.addView(it)
                    mBannerContainer.visibility = View.VISIBLE
                    // Counts each banner placed in a container; a missing value starts at 0.
                    val bannerCount = SPUtil.getValue(
                        context,
                        "CK_MINE_BANNER_AD_COUNT",
                        Int::class.java
                    ) ?: 0
                    SPUtil.setValue(
                        context,
                        "CK_MINE_BANNER_AD_COUNT",
                        bannerCount + 1
                    )
                }

            } else {
                LogUtils.dTag(TAG, "banner load success, but list is null")
            }
        }

        private fun closeBannerAd() {
            mBannerContainer.removeAllViews()
            mBannerAd?.destroy()
            mBannerContainer.visibility = View.GONE
        }
    })

}


/**
 * Suspends until the SDK answers and returns the loaded draw-feed ads, or an empty list when
 * needShowAd says no; a load error is rethrown as an Exception, so callers must catch it. Unlike
 * showBannerAd there is no debug override of the ad id.
 */
suspend fun getDrawAdList(
    activity: Activity?,
    adConfigInfoItem: AdConfigInfoItem?,
    defaultAdId: String?,
): List<TTDrawFeedAd> = suspendCoroutine { continuation ->
    needShowAd(adConfigInfoItem).let { showAd ->
        if (!showAd) {
            continuation.resume(arrayListOf())
            // Leaves the let block after resuming, so no load is started; suspendCoroutine allows
            // only one resume per call.
            return@let
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot =
            AdSlot.Builder().setCodeId(adConfigInfoItem?.adId ?: defaultAdId) //广告位ID
            .setImageAcceptedSize(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            ) //非必传此处指定预期广告图片的宽高，单位为px。
                .setAdCount(3) //请求广告数量
                .setAdLoadType(TTAdLoadType.PRELOAD) //必传，表示请求的广告类型
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject(
                            "key_gdt_video_option",
                            VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1).build()
                        )
                        .setExtraObject(
                            "key_baidu_request_parameters",
                            VideoOption.Builder().build()
                        ).build() //给 百度广告 SDK 添加额外参数
                ).build()

        mTTAdNative.loadDrawFeedAd(adSlot, object : TTAdNative.DrawFeedAdListener {
            override fun onError(errCode: Int, errMsg: String) {
                LogUtils.d(TAG, "draw load fail, errCode: $errCode, errMsg: $errMsg")
                continuation.resumeWithException(
                    Exception("draw load fail, errCode: $errCode, errMsg: $errMsg")
                )
            }

            override fun onDrawFeedAdLoad(drawFeedAds: List<TTDrawFeedAd>?) {
                // A null list from the SDK is returned as an empty list, not null.
                continuation.resume(drawFeedAds?.toMutableList() ?: arrayListOf())
            }
        })
    }


}

/**
 * Loads a muted full-screen video ad and shows it once it is cached; onAdClose runs when the ad
 * closes, when loading fails, or at once when needShowAd refuses, so a caller can rely on it to
 * continue.
 */
fun showScreenAd(context: Activity?, adConfigInfoItem: AdConfigInfoItem?,onAdClose: (() -> Unit)? = null) {
    if (!needShowAd(adConfigInfoItem)) {
        onAdClose?.invoke()
        return
    }

    //step1:获取TTAdManager
    val mTTAdManager = TTAdSdk.getAdManager()
    //step2:创建TTAdNative对象
    val mTTAdNative = mTTAdManager.createAdNative(context)
    val adSlot = AdSlot.Builder()
        .setCodeId(adConfigInfoItem?.adId) //广告位id
        .setOrientation(1) //竖屏
        .setMediationAdSlot(
            MediationAdSlot.Builder().setMuted(true) //静音
                .setVolume(0F) //[0.0f-1.0f ] 配置广告初始声音大小。
                .build()
        )
        .build()
    //step3:调用loadFullScreenVideoAd加载广告
    mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            onAdClose?.invoke()
            LogUtils.dTag(TAG, "InterstitialFull onError code = $code msg = $message")

        }


        // State lives on the listener object; the ad is stored on load, but only the
        // cached-with-ad callback actually shows it.
        var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null


        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            LogUtils.dTag(TAG, "InterstitialFull onFullScreenVideoLoaded")
            mTTFullScreenVideoAd = ad
        }

        @Deprecated(
            "Deprecated in Java",
            ReplaceWith(
                "LogUtils.dTag(TAG, \"InterstitialFull onFullScreenVideoCached\")",
                "com.blankj.utilcode.util.LogUtils"
            )
        )
        override fun onFullScreenVideoCached() {
            LogUtils.dTag(TAG, "InterstitialFull onFullScreenVideoCached")
        }

        // Showing waits for this callback so playback starts from cached video rather than from
        // the first load callback.
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            LogUtils.dTag(TAG, "InterstitialFull onFullScreenVideoCached")
            mTTFullScreenVideoAd = ad
            innerShowScreenAd(
                context,
                ad,
                onAdClose = onAdClose, 
            )
        }
    })
}


/**
 * Registers close and event listeners on the ad, starts it in the given Activity, then bumps the
 * home screen ad counter.
 */
private fun innerShowScreenAd(
    context: Activity?,
    mTTFullScreenVideoAd: TTFullScreenVideoAd? = null,
    onAdClose: (() -> Unit)? = null
) {
    if (mTTFullScreenVideoAd != null) {
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                LogUtils.dTag(TAG, "InterstitialFull onAdShow")

            }

            override fun onAdVideoBarClick() {
                LogUtils.dTag(TAG, "InterstitialFull onAdVideoBarClick")

            }

            // The only place where the caller's onAdClose fires after a successful load.
            override fun onAdClose() {
                LogUtils.dTag(TAG, "InterstitialFull onAdClose")
                onAdClose?.invoke()

            }

            override fun onVideoComplete() {
                LogUtils.dTag(TAG, "InterstitialFull onVideoComplete")
            }

            override fun onSkippedVideo() {
                LogUtils.dTag(TAG, "InterstitialFull onSkippedVideo")
            }
        })
    }

    // Second listener only logs raw ad events with their data serialised to JSON.
    mTTFullScreenVideoAd?.setAdInteractionListener(object : TTAdInteractionListener {
        override fun onAdEvent(type: Int, data: Map<Any, Any>?) {
            LogUtils.dTag(TAG, "InterstitialFull onAdEvent $type ${GsonUtils.toJson(data)}" )

        }
    })
    mTTFullScreenVideoAd?.showFullScreenVideoAd(context)

    // The counter increments right after the show call, not from onAdShow, so it counts show
    // requests; a missing value starts at 0.
    val homeScreenAdCount = SPUtil.getValue(
        context,
        "CK_HOME_SCREEN_AD_COUNT",
        Int::class.java
    ) ?: 0
    SPUtil.setValue(context, "CK_HOME_SCREEN_AD_COUNT", homeScreenAdCount + 1)
}
