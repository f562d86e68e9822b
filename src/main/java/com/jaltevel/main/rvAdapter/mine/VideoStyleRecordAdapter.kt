/*
 * Binds each video style record with its name, its creation time and a cover taken from
 * localVideoPath.
 */
package com.jaltevel.main.rvAdapter.mine

import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.image.loadVideoCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoStyleRecordAdapter :
    BaseQuickAdapter<VideoStyleRecord, BaseViewHolder>(R.layout.item_video_style_record) {

    override fun convert(helper: BaseViewHolder, item: VideoStyleRecord?) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        tvTitle.text = item?.styleName
        tvTime.text = item?.createTime
        val videoUrl = item?.localVideoPath
        // Paths starting with "http", which includes "https", are loaded as an image through
        // loadImage. Any other path, and a null one passed as "", goes to loadVideoCover.
        if (videoUrl?.startsWith("http")==true){
            loadImage(ivCover, item?.localVideoPath ?: "")
        }else{
            loadVideoCover(ivCover, item?.localVideoPath ?: "")
        }

    }

}
