/*
 * Shows watermark-removal results as images in two columns, each with a selection mark. convert
 * loads the image and, once its size is known, gives the ImageView a column width and a height
 * that keeps the image's proportions. convertPayloads changes only the mark when the first payload
 * is a Boolean.
 */
package com.jaltevel.main.rvAdapter.tools

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.RemoveWatermarkResult
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RemoveWatermarkResultAdapter :
    BaseQuickAdapter<RemoveWatermarkResult, BaseViewHolder>(R.layout.item_remove_watermark_result) {


    override fun convert(holder: BaseViewHolder, item: RemoveWatermarkResult?) {

        val ivTool = holder.getView<ImageView>(R.id.ivTool)

        // The callback runs once the bitmap is loaded. Sizing happens there because the original
        // dimensions are unknown until then, and the bitmap is then set on the view directly.
        loadImage(ivTool, item?.imageUrl, 6f) { originalWidth, originalHeight, bitmap ->
            val newWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(37f)) / 2
            // The height scales with the width. An 800x1200 image in a 484px column gives 1200 /
            // 800 * 484 = 726px.
            val newHeight = (originalHeight.toFloat() / originalWidth * newWidth).toInt()
            ivTool.updateLayoutParams {
                this.height = newHeight
                this.width = newWidth
            }
            ivTool.setImageBitmap(bitmap)
        }


        val ivSelect = holder.getView<View>(R.id.ivSelect)
        ivSelect.isVisible = item?.isSelected == true

    }


    /**
     * 局部刷新
     */
    override fun convertPayloads(
        helper: BaseViewHolder,
        item: RemoveWatermarkResult?,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads)
        } else {
            // Only the first payload is used as the selection flag; the image is not reloaded on
            // this path.
            val isSelected = payloads[0] as Boolean
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            ivSelect.isVisible = isSelected
        }
    }


}
