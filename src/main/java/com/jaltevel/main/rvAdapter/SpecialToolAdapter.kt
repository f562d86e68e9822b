package com.jaltevel.main.rvAdapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaltevel.main.R
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpecialToolAdapter : BaseQuickAdapter<HomeCreateBean, BaseViewHolder>(R.layout.item_special_tool) {

    override fun convert(holder: BaseViewHolder, item: HomeCreateBean?) {
        val ivTool = holder.getView<ImageView>(R.id.ivTool)
        loadImage(ivTool, item?.iconUrl, 0f) { srcWidth, srcHeight, bitmap ->
            ivTool.setImageBitmap(bitmap)
            val layoutParams = ivTool.layoutParams as ConstraintLayout.LayoutParams
            val width = ivTool.measuredHeight
            // Integer math, divided first. A measured height of 300 with a 120x80 source gives
            // 300/120 = 2, times 80 = 160.
            layoutParams.height = width.div(srcWidth) * srcHeight
            ivTool.layoutParams = layoutParams
        }
    }
}
