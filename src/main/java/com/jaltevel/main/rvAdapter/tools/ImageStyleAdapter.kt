/*
 * Binds image-style choices: each row shows a style picture, its name and a selection overlay. The
 * picture comes from a bundled drawable when no URL is given, or otherwise from styleUrl.
 */
package com.jaltevel.main.rvAdapter.tools

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.jaltevel.main.R
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ImageStyleAdapter() : BaseQuickAdapter<ImageStyleBean, BaseViewHolder>(R.layout.item_ai_image_style) {
    override fun convert(helper: BaseViewHolder, item: ImageStyleBean?) {
        val ivStyle = helper.getView<ImageView>(R.id.ivStyle)
        // A null or blank styleUrl means the style uses resId. A null item falls back to 0, which
        // leaves the ImageView with no image.
        if (item?.styleUrl.isNullOrBlank()) {
            ivStyle.setImageResource(item?.resId ?: 0)
        } else {
            loadImage(ivStyle, item?.styleUrl, 4f)
        }
        helper.setText(R.id.tvStyle, item?.styleName ?: "")
        val viewSelected = helper.getView<View>(R.id.viewSelected)
        // A null item counts as unselected, so the overlay is hidden.
        viewSelected.isVisible = item?.isSelect ?: false
    }
}
