/*
 * Binds each AI photography record with its time, style and a status label. The cover comes from
 * the result URL, the local path or a placeholder, checked in that order.
 */
package com.jaltevel.main.rvAdapter.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jaltevel.main.R
import com.jaltevel.main.bean.ImageStyleRecord
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AiPhotographyAdapter :
    BaseQuickAdapter<ImageStyleRecord, BaseViewHolder>(R.layout.item_ai_photogralhy_record) {
    override fun convert(helper: BaseViewHolder, item: ImageStyleRecord?) {
        helper.setText(R.id.tvTime, item?.createTime)
            .setText(R.id.tvTitle, item?.style)
        val tvRight = helper.getView<TextView>(R.id.tvRight)
        if (!item?.resultUrl.isNullOrBlank()) {
            tvRight.text = "已完成"
            // Clearing the drawables is needed because a recycled view may still hold the arrow
            // set in the other branch.
            tvRight.setCompoundDrawables(null, null, null, null)
        } else {
            tvRight.text = "查看结果"
            tvRight.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(mContext, R.drawable.ic_to_right_gray), null
            )
        }
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        if (!item?.resultUrl.isNullOrEmpty()) {
            loadImage(ivCover, item?.resultUrl ?: "")
        } else if (!item?.localPath.isNullOrEmpty()) {
            loadImage(ivCover, item?.localPath ?: "")
        } else {
            // A placeholder drawable fills rows that have neither URL, so a recycled view does not
            // keep another row's image.
            loadImage(ivCover, com.luck.picture.lib2.R.drawable.ps_image_placeholder)
        }
    }

}
