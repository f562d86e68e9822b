/*
 * Binds each tool row by loading its icon and, once the bitmap arrives, resizing the ImageView's
 * height so the image keeps its source aspect ratio at the view's current width.
 */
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
            // The cast requires the ImageView to sit in a ConstraintLayout. With a width of 300
            // and a 600x400 source, the height becomes 300*400/600 = 200.
            val layoutParams = ivTool.layoutParams as ConstraintLayout.LayoutParams
            val width = ivTool.measuredWidth
            // The height follows the source's aspect ratio at the view's width.
            layoutParams.height = width * srcHeight / srcWidth
            ivTool.layoutParams = layoutParams
        }
    }
}
