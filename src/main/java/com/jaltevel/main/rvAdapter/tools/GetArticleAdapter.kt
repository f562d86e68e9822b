/*
 * Shows each GetArticleTypeBean as a row with an icon loaded from its URL, a title and a
 * description.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.GetArticleTypeBean
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GetArticleAdapter : BaseQuickAdapter<GetArticleTypeBean, BaseViewHolder>(R.layout.item_get_article) {

    override fun convert(holder: BaseViewHolder, item: GetArticleTypeBean?) {
        val iv = holder.getView<ImageView>(R.id.ivIcon)
        val tv = holder.getView<TextView>(R.id.tvTitle)
        val tvDes = holder.getView<TextView>(R.id.tvDescription)

        iv.loadImage(item?.icon)
        // Falling back to an empty string clears any text left from a recycled row when the item
        // or field is null.
        tv.text = item?.title ?: ""
        tvDes.text = item?.description ?: ""
    }
}
