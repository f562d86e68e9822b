/*
 * Binds each home tool entry to its row, showing its name, an introduction image and an icon whose
 * measured size is written back onto the bean.
 */
package com.jaltevel.main.rvAdapter.tools

import android.graphics.Bitmap
import android.widget.ImageView

import com.jaltevel.main.R
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.parseInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ToolsAdapter : BaseQuickAdapter<HomeToolBean, BaseViewHolder>(R.layout.item_tools) {

    override fun convert(holder: BaseViewHolder, item: HomeToolBean?) {
        holder.setText(R.id.tvToolName, item?.dictLabel)
        val ivIntroduce = holder.getView<ImageView>(R.id.ivFuncDesc)
        val introduceResId = item?.ivFuncDesc.parseInt()
        // A description that parses to a number above zero is loaded as a resource id. Any other
        // value, including null, is passed to loadImage unchanged.
        ivIntroduce.loadImage(if (introduceResId > 0) introduceResId else item?.ivFuncDesc)
        val view = holder.getView<ImageView>(R.id.ivToolIcon)
        // remember the loaded icon size on the bean
        loadImage(view, item?.listClass, 0F) { width: Int, height: Int, bitmap: Bitmap ->
            item?.width = width
            item?.height = height
            view.setImageBitmap(bitmap)
        }
    }
}
