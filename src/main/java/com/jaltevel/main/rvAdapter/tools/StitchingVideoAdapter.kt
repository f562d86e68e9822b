/*
 * Renders the videos that can be stitched together. Each row is matched by onlinePath against a
 * selection list kept in SPUtil. A matched row shows its select group and its 1-based position in
 * that selection. The adapter reads its own copy of the selection once, so
 * notifyStitchingVideoListChanged must be called after the stored selection changes. Taps on the
 * preview icon go through the base adapter's child-click listener.
 */
package com.jaltevel.main.rvAdapter.tools

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.jaltevel.main.R
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.utils.DateUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.loadVideoCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class StitchingVideoAdapter : BaseQuickAdapter<StitchVideoInfo, BaseViewHolder>(R.layout.item_stitching_video) {
    /**选中的视频列表*/
    private val stitchingVideoList = SPUtil.getStitchingVideoList()

    /**数据渲染回调*/
    override fun convert(holder: BaseViewHolder, item: StitchVideoInfo?) {
        val videoPosition = stitchingVideoList.find { it.onlinePath == item?.onlinePath }
        holder.getView<Group>(R.id.selectGroup).isVisible = videoPosition != null
        loadVideoCover(holder.getView<RoundedImageView>(R.id.ivVideoCover), item?.onlinePath ?: "")
        holder.setText(R.id.tvVideoDuration, DateUtil.formatHHMMSS(6))
        // A video first in the selection shows 1. An unselected video gets -1, so its hidden label
        // holds 0.
        val index = if (videoPosition == null) -1 else stitchingVideoList.indexOf(videoPosition)
        holder.setText(R.id.tvSelectNumber, (index + 1).toString())

        holder.addOnClickListener(R.id.ivPreview)
    }

    fun notifyStitchingVideoListChanged() {
        // Clearing and refilling in place keeps the same list instance that convert reads from.
        this.stitchingVideoList.clear()
        this.stitchingVideoList.addAll(SPUtil.getStitchingVideoList())
        notifyDataSetChanged()
    }
}
