package com.jaltevel.main.advertisement

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.jaltevel.main.databinding.MediationListitemAdLargeVideoBinding

object FeedAdUtils {
    /**
     * Builds the view of a native (self-rendered) draw feed ad: its video in the large-video item
     * layout with title, description and action button. The whole item and the button report to
     * the listener. Returns null when the ad has no video view.
     */
    fun getFeedAdFromFeedInfo(
        ad: TTDrawFeedAd, activity: Activity, listener: TTNativeAd.AdInteractionListener
    ): View? {
        val video = ad.adView ?: return null
        val binding = MediationListitemAdLargeVideoBinding.inflate(activity.layoutInflater)
        UIUtils.removeFromParent(video)
        binding.ivListitemVideo.removeAllViews()
        binding.ivListitemVideo.addView(video)
        binding.tvListitemAdDesc.text = ad.description
        binding.adTitleCreativeBtnLayout.tvListitemAdTitle.text = ad.title
        val button = binding.adTitleCreativeBtnLayout.btnListitemCreative
        button.text = ad.buttonText
        ad.registerViewForInteraction(binding.root, listOf<View>(binding.root), listOf<View>(button), listener)
        return binding.root
    }
}
