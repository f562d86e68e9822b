/*
 * Provides the ad row for CreateVideoAdapter, showing a draw-feed ad held on a
 * CreateVideoItemBean. If the mediation manager reports a template ad, the provider renders it and
 * adds the view only when the render succeeds. Otherwise it builds a native view through
 * FeedAdUtils and adds it at once. The ad is stored as a tag on the container, so a render that
 * finishes late can check that the row still belongs to that ad.
 */
package com.jaltevel.main.rvAdapter.tools

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.advertisement.FeedAdUtils
import com.jaltevel.main.advertisement.UIUtils
import com.jaltevel.main.bean.CreateVideoItemBean
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class CreateDrawAdProvider(private val activity: Activity) : BaseItemProvider<CreateVideoItemBean, BaseViewHolder>() {
    private val TAG = "CreateDrawAdProvider"

    override fun viewType(): Int {
        return CreateVideoAdapter.ITEM_AD
    }

    override fun layout(): Int {
        return R.layout.item_video_draw_ad
    }

    override fun convert(helper: BaseViewHolder, data: CreateVideoItemBean?, position: Int) {
        val flAdContainer: FrameLayout = helper.getView(R.id.flAdContainer)
        // The tag is written before any render starts; onRenderSuccess compares it to its ad, so a
        // late render cannot fill a row that has since been rebound to another ad or to none.
        flAdContainer.setTag(R.id.flAdContainer, data?.videoAd)

        // With no ad loaded, the row is cleared and nothing is shown.
        if (data?.videoAd == null) {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
            flAdContainer.removeAllViews()
            return
        }
        // With no mediation manager, the container is left as it is.
        val manager = data.videoAd.mediationManager
        if (manager != null) {
            if (manager.isExpress) {
                //模板广告场景
                LogUtils.dTag(TAG, "manager.isExpress")
                data.videoAd.setExpressRenderListener(
                    getExpressAdInteractionListener(
                        data.videoAd, flAdContainer
                    )
                )
                // Rendering does not return a view; the view is added later, in onRenderSuccess.
                data.videoAd.render()
            } else {
                //原生广告场景
                val mNativeAdView: View? =
                    FeedAdUtils.getFeedAdFromFeedInfo(data.videoAd, activity, getAdInteractionListener())
                // A null native view leaves the container unchanged.
                if (mNativeAdView != null) {
                    // A view can have only one parent, so it is detached from any earlier
                    // container before it is added here.
                    UIUtils.removeFromParent(mNativeAdView)
                    flAdContainer.removeAllViews()
                    flAdContainer.addView(mNativeAdView)
                }
            }
        }
    }

    /**
     * 模板广告渲染回调监听器
     */
    private fun getExpressAdInteractionListener(videoAd: TTDrawFeedAd?, container: FrameLayout): MediationExpressRenderListener {
        return object : MediationExpressRenderListener {
            override fun onRenderFail(view: View, s: String, i: Int) {
                LogUtils.d(TAG, "feed express render fail, errCode: " + i + ", errMsg: " + s)
            }

            override fun onAdClick() {
                LogUtils.d(TAG, "feed express click")
            }

            override fun onAdShow() {
                LogUtils.d(TAG, "feed express show")
            }

            override fun onRenderSuccess(view: View, v: Float, v1: Float, b: Boolean) {
                LogUtils.d(TAG, "feed express render success")
                // The identity check (===) means that if the row was rebound while rendering, this
                // ad's view is dropped and does not replace the newer content.
                if (videoAd != null && container.getTag(R.id.flAdContainer) === videoAd) {
                    val expressView: View = videoAd.adView
                    UIUtils.removeFromParent(expressView)
                    container.removeAllViews()
                    container.addView(expressView)
                }
            }
        }
    }

    /**
     * 普通广告交互的监听器
     */
    private fun getAdInteractionListener(): TTNativeAd.AdInteractionListener {
        return object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View, ttNativeAd: TTNativeAd) {
                LogUtils.d(TAG, "feed click")
            }

            override fun onAdCreativeClick(view: View, ttNativeAd: TTNativeAd) {
                LogUtils.d(TAG, "feed creative click")
            }

            override fun onAdShow(ttNativeAd: TTNativeAd) {
                LogUtils.d(TAG, "feed show")
            }
        }
    }
}
