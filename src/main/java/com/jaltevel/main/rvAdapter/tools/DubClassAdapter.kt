/*
 * Binds each DubClassBean to one item_dub_class row, showing its name and switching the label
 * between a selected and an unselected look. The adapter keeps no selection state of its own, so a
 * change appears only after the caller updates the bean and refreshes the row.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jaltevel.main.R
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.utils.parseColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DubClassAdapter : BaseQuickAdapter<DubClassBean, BaseViewHolder>(R.layout.item_dub_class) {
    override fun convert(holder: BaseViewHolder, item: DubClassBean?) {
        val tvClassName = holder.getView<TextView>(R.id.tvClassName)
        tvClassName.text = item?.name.toString()
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the item it showed before.
        if (item?.isSelected == true) {
            tvClassName.setBackgroundResource(R.drawable.shape_solid_4f7fff_r2)
            tvClassName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            tvClassName.setBackgroundResource(R.drawable.shape_solid_1e1e20_r2)
            tvClassName.setTextColor(parseColor("#8F8F8F"))
        }
    }
}
