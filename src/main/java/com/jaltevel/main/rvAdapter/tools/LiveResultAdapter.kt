/*
 * Shows each XhsLiveResult as a video player row with a selection mark and, in edit mode, a
 * clickable overlay. On bind, convert either moves the shared current player
 * (JzvdStdRv.CURRENT_JZVD) into the row that AutoPlayUtils marks as playing, so playback continues
 * across rebinding, or creates or reuses a JzvdStdTikTok and sets it up with the item's liveUrl
 * and a cover image. convertPayloads handles partial refreshes where the first payload is the new
 * selection flag. setEdit flips the overlay for every row by rebinding all of them.
 */
package com.jaltevel.main.rvAdapter.tools

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.jzvd.JzvdStdRv
import com.jaltevel.main.R
import com.jaltevel.main.bean.XhsLiveResult
import com.jaltevel.main.utils.image.loadVideoCover
import com.jaltevel.main.view.jzvd.AutoPlayUtils
import com.jaltevel.main.view.jzvd.JzvdStdTikTok
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Decides whether the viewClick overlay is shown; clicks on it reach the adapter's child click
 * listener.
 */
class LiveResultAdapter(
    private var isEdit: Boolean = false
) : BaseQuickAdapter<XhsLiveResult, BaseViewHolder>(R.layout.item_xhs_live) {

    override fun convert(holder: BaseViewHolder, item: XhsLiveResult?) {
        val ivSelect = holder.getView<View>(R.id.ivSelect)
        ivSelect.isVisible = item?.isSelected == true
        val viewClick = holder.getView<View>(R.id.viewClick)
        viewClick.isVisible = isEdit
        holder.addOnClickListener(
            R.id.viewClick
        )
        // Read once at bind time and captured by the long-click listener below, so a long press
        // reports the position from the last bind.
        val layoutPosition = holder.layoutPosition

        val flContent = holder.getView<FrameLayout>(R.id.flContent)
        val jzvdStdTikTok: JzvdStdTikTok?
        // 获取 position 位置是否有视频播放，有就直接显示上一次播放的视图
        if (JzvdStdRv.CURRENT_JZVD != null && AutoPlayUtils.positionInList == layoutPosition) {
            // The current player may still sit in another row's container. It must be detached
            // first, because adding a view that already has a parent throws.
            val parent = JzvdStdRv.CURRENT_JZVD.parent
            if (parent != null) {
                parent as ViewGroup
                //先从原父布局移除，避免重复添加
                parent.removeView(JzvdStdRv.CURRENT_JZVD)
            }
            //直接可能存在child，先移除所有的child
            flContent.removeAllViews()
            //添加播放控制器
            flContent.addView(
                JzvdStdRv.CURRENT_JZVD, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // The current player must be a JzvdStdTikTok for this cast to succeed.
            jzvdStdTikTok = JzvdStdRv.CURRENT_JZVD as JzvdStdTikTok
        } else {
            // An empty container gets a new player. Otherwise the first child is reused; if that
            // child is not a JzvdStdTikTok, the as? cast yields null and the setup steps below are
            // skipped.
            jzvdStdTikTok = if (flContent.childCount == 0) {
                val child = JzvdStdTikTok(flContent.context)
                flContent.addView(
                    child, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                child
            } else {
                flContent.getChildAt(0) as? JzvdStdTikTok
            }

            // Runs on every bind of a row that is not playing, so a recycled player is pointed at
            // the current item's URL.
            jzvdStdTikTok?.setUp(item?.liveUrl, "", 0)
            jzvdStdTikTok?.posterImageView?.run {
                // When the cover bitmap arrives, flContent's ratio is set from it: a 720x1280
                // frame gives "720:1280", so the row takes the video's shape. This needs
                // flContent's parent to be a ConstraintLayout.
                loadVideoCover(this, item?.liveUrl ?: "", onComplete = { bitmap ->
                    // 使用 ConstraintLayout.LayoutParams 而不是 FrameLayout.LayoutParams
                    val layoutParams = flContent.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "${bitmap.width}:${bitmap.height}"
                    flContent.layoutParams = layoutParams
                    setImageBitmap(bitmap)
                })
            }
        }

        //设置播放器 id
        jzvdStdTikTok?.id = R.id.jzvdplayer
        // Long presses on the player go to the adapter's item long-click listener, with the player
        // as the view. That listener must be set before any long press.
        jzvdStdTikTok?.setOnLongClickListener {
            onItemLongClickListener.onItemLongClick(this, jzvdStdTikTok, layoutPosition)
            true
        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: XhsLiveResult?, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads)
        } else {
            // Only the first payload is read, and it must be a Boolean selection flag. The rest of
            // the row keeps its state, unlike a full convert.
            val isSelected = payloads[0] as Boolean
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            ivSelect.isSelected = isSelected
            ivSelect.isVisible = isSelected
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the overlay visibility and the player handling in
     * convert run again for all visible items.
     */
    fun setEdit(edit: Boolean) {
        this.isEdit = edit
        notifyDataSetChanged()
    }
}
