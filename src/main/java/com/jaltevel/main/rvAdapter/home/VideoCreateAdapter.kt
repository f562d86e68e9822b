/*
 * Binds each video-creation card. It picks a cover source, loads it with 10dp rounded corners and
 * sizes it to the parent's width, then labels the card text-to-video or image-to-video by whether
 * imgUrl is empty.
 */
package com.jaltevel.main.rvAdapter.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaltevel.main.R
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.utils.image.loadVideoCoverCornerDp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoCreateAdapter :
    BaseQuickAdapter<CreateVideoItemBean, BaseViewHolder>(R.layout.item_video_sprite) {

    override fun convert(helper: BaseViewHolder, item: CreateVideoItemBean?) {
        val ivVideoCover = helper.getView<ImageView>(R.id.ivVideoCover)
        // A non-empty imgUrl is the cover source; an empty or null one falls back to sourceUrl,
        // and to "" if that is also null.
        val videoUrl = item?.imgUrl?.takeUnless { it.isEmpty() } ?: item?.sourceUrl ?: ""
        loadVideoCoverCornerDp(
            ivVideoCover, videoUrl,
            { bitmap ->
                val layoutParams = ivVideoCover.layoutParams as ConstraintLayout.LayoutParams
                val parent = ivVideoCover.parent
                // The width comes from the parent's measured width and the height keeps the
                // bitmap's ratio, so a parent of 360 and a 720x1280 bitmap give 360x640.
                layoutParams.width = (parent as ViewGroup).measuredWidth
                layoutParams.height = layoutParams.width * bitmap.height / bitmap.width
                ivVideoCover.layoutParams = layoutParams
                ivVideoCover.setImageBitmap(bitmap)
            }, 10f, 10f, 10f, 10f
        )
        helper.setText(
            R.id.tvVideoType,
            if (item?.imgUrl.isNullOrEmpty()) "文生视频" else "图生视频"
        )
        helper.setText(
            R.id.tvContent,
            item?.sameKeyword ?: if (item?.imgUrl.isNullOrEmpty()) "输入文字一键Ai生成视频" else "上传图片一键生Ai成视频"
        )

    }
}
