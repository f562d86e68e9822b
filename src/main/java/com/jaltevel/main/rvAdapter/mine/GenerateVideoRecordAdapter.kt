/*
 * Binds each generated-video record with a type icon, its text and creation time, and a status
 * label that reads "已完成" only when taskStatus is exactly "SUCCESS".
 */
package com.jaltevel.main.rvAdapter.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jaltevel.main.R
import com.jaltevel.main.bean.GenerateVideoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GenerateVideoRecordAdapter :
    BaseQuickAdapter<GenerateVideoItem, BaseViewHolder>(R.layout.item_generate_video_record) {

    override fun convert(helper: BaseViewHolder, item: GenerateVideoItem?) {
        val ivVideoType = helper.getView<ImageView>(R.id.ivVideoType)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tvRight = helper.getView<TextView>(R.id.tvRight)

        // A type of 1 shows the text-to-video icon; every other value, including null, shows the
        // image-to-video icon.
        ivVideoType.setImageResource(if (item?.type == 1) R.drawable.ic_text_to_video else R.drawable.ic_image_to_video)
        tvTitle.text = item?.text
        tvTime.text = item?.createTime
        if (item?.taskStatus == "SUCCESS") {
            tvRight.text = "已完成"
            // Drawables are cleared here because a recycled view may still hold the arrow from the
            // other branch.
            tvRight.setCompoundDrawables(null, null, null, null)
        } else {
            tvRight.text = "刷新查看结果"
            tvRight.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_video_record_right), null
            )
        }
    }
}
