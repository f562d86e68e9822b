/*
 * Binds each AI category card, loading the cover from listClass, showing dictLabel as the type and
 * choosing a fixed description from dictValue.
 */
package com.jaltevel.main.rvAdapter.home

import android.widget.ImageView
import com.jaltevel.main.R
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoInfoAdapter : BaseQuickAdapter<AiClassInfo, BaseViewHolder>(R.layout.item_video_info) {

    override fun convert(helper: BaseViewHolder, item: AiClassInfo?) {
        val ivVideoCover = helper.getView<ImageView>(R.id.ivVideoCover)
        loadImage(ivVideoCover, item?.listClass ?: "")
        helper.setText(R.id.tvVideoType, item?.dictLabel ?: "")
        // Only the codes "wssp", "tssp" and "spzdm" have a description; any other value, including
        // null, leaves tvContent empty.
        val content = when (item?.dictValue) {
            "wssp" -> {
                "输入文字一键Ai生成视频"
            }

            "tssp" -> {
                "上传图片一键生Ai成视频"
            }

            "spzdm" -> {
                "动漫视频活力四射创意无限"
            }

            else -> ""
        }
        helper.setText(
            R.id.tvContent,
            content
        )
    }
}
