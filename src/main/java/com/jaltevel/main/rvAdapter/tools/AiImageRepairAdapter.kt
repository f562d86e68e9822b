/*
 * Binds each AI image-repair row: it hides the PAG animation view, loads a GIF URL into the image
 * view or falls back to a drawable resource, and fills the title and description. Every view is
 * looked up and set again on each bind, so a recycled row carries nothing over from the item it
 * showed before.
 */
package com.jaltevel.main.rvAdapter.tools

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.libpag.PAGView

class AiImageRepairAdapter :
    BaseQuickAdapter<AiImageRepairBean, BaseViewHolder>(R.layout.item_ai_image_repair) {

    override fun convert(helper: BaseViewHolder, item: AiImageRepairBean?) {
        val ivGif = helper.getView<ImageView>(R.id.ivGif)
        val pagView = helper.getView<PAGView>(R.id.pagView)
        // The PAG view is hidden on every bind, so a recycled row never shows it, whatever it
        // showed before.
        pagView.visibility = View.GONE
        val tvImageTitle = helper.getView<TextView>(R.id.tvImageTitle)
        val tvImageDesc = helper.getView<TextView>(R.id.tvImageDesc)
        // A non-blank gifUrl wins; a null or blank one falls back to resId, and resId becomes 0
        // when the item itself is null.
        if(!item?.gifUrl.isNullOrBlank()){
            ivGif.loadImage(item?.gifUrl ?: "")
        }else {
            ivGif.loadImage(item?.resId ?: 0)
        }
        // Calling toString on a null title or desc gives the text "null", not an empty string.
        tvImageTitle.text = item?.title.toString()
        tvImageDesc.text = item?.desc.toString()

    }

}
