/*
 * A multi-type adapter for the video-creation feed that sends each item to a provider by type.
 * CreateDrawAdProvider handles CreateVideoItemBean items whose itemType is ITEM_AD, and
 * CreateVideoProvider handles everything else. It starts with no data, and setup runs once
 * construction is done.
 */
package com.jaltevel.main.rvAdapter.tools

import com.jaltevel.main.activity.tool.video.VideoCreateAct
import com.jaltevel.main.bean.CreateVideoItemBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

class CreateVideoAdapter(private val activity: VideoCreateAct) :
    MultipleItemRvAdapter<Any, BaseViewHolder>(null) {

    companion object {
        const val ITEM_VIDEO = 0
        const val ITEM_AD = 2
    }

    /**
     * Any item that is not a CreateVideoItemBean, and any bean whose itemType is not ITEM_AD, is
     * treated as a video.
     */
    override fun getViewType(item: Any): Int {
        return if (item is CreateVideoItemBean && item.itemType == ITEM_AD) {
            ITEM_AD
        } else {
            ITEM_VIDEO
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(CreateVideoProvider(activity))
        mProviderDelegate.registerProvider(CreateDrawAdProvider(activity))
    }

    init {
        // This runs in init, after the constructor has stored activity, so registerItemProvider
        // can pass activity to both providers.
        finishInitialize()
    }

}
