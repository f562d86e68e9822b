/*
 * Extends the picture library's media list so that each item's selection badge shows its 1-based
 * place in a stitching list read through SPUtil. The list is loaded once into a field and read on
 * every bind. notifyStitchingVideoListChanged must be called after the stored list changes, or the
 * badges keep the old order.
 */
package com.jaltevel.main.rvAdapter.tools

import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.utils.SPUtil
import com.luck.picture.lib2.R
import com.luck.picture.lib2.adapter.ListMediaViewHolder
import com.luck.picture.lib2.adapter.MediaListAdapter
import com.luck.picture.lib2.entity.LocalMedia

class MediaListNewAdapter : MediaListAdapter() {

    /**
     * Filled when the adapter is constructed and refilled only by notifyStitchingVideoListChanged.
     */
    private val stitchingVideoList: MutableList<StitchVideoInfo> = SPUtil.getStitchingVideoList()

    override fun bindData(holder: ListMediaViewHolder, media: LocalMedia, position: Int) {
        super.bindData(holder, media, position)
        LogUtils.d("bindData")
        // Runs after super.bindData, so this background and the number set below replace whatever
        // the base class drew.
        holder.tvSelectView.setBackgroundResource(R.drawable.ps_default_num_selector)
        notifySelectNumberStyle(holder, media)
    }

    // 显示当前媒体在拼接列表中的序号
    private fun notifySelectNumberStyle(
        itemView: ListMediaViewHolder,
        currentMedia: LocalMedia
    ) {
        LogUtils.d("notifySelectNumberStyle")
        // Cleared first so that media not in the stitching list shows no number.
        itemView.tvSelectView.text = ""

        // Media are matched by LocalMedia id, and the first entry with that id wins. A match at
        // index 2 shows "3".
        val matchedStitchedVideo = stitchingVideoList.find { it.localMedia?.id == currentMedia.id }
        if (matchedStitchedVideo != null) {
            val index = stitchingVideoList.indexOf(matchedStitchedVideo)
            if (index >= 0) {
                itemView.tvSelectView.text = (index + 1).toString()
            }
        }
    }

    fun notifyStitchingVideoListChanged() {
        stitchingVideoList.clear()
        stitchingVideoList.addAll(SPUtil.getStitchingVideoList())
        notifyDataSetChanged()
    }
}
