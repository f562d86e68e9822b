/*
 * Lists VIP rights: each ConfigListItem supplies its dictLabel as the text and its listClass as
 * the icon image.
 */
package com.jaltevel.main.rvAdapter

import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ScoreVipRightsAdapter : BaseQuickAdapter<ConfigListItem, BaseViewHolder>(R.layout.item_vip_rights) {
    /**
     * The item is non-null here, but a null dictLabel still prints as "null".
     */
    override fun convert(holder: BaseViewHolder, item: ConfigListItem) {
        val tvVipRights = holder.getView<TextView>(R.id.tvVipRights)
        val rightsIcon = holder.getView<ImageView>(R.id.rightsIcon)
        tvVipRights.text = item.dictLabel.toString()
        loadImage(rightsIcon, item.listClass)
    }

}
