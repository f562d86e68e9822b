/*
 * Binds each music category tab with its name and marks it selected, with a visible indicator,
 * only when isSelect is true.
 */
package com.jaltevel.main.rvAdapter.mine

import android.view.View
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.BackgroundMusicClass
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MusicClassAdapter :
    BaseQuickAdapter<BackgroundMusicClass, BaseViewHolder>(R.layout.item_music_class) {

    override fun convert(helper: BaseViewHolder, item: BackgroundMusicClass?) {
        val tvClass = helper.getView<TextView>(R.id.tvClass)
        val viewIndicator = helper.getView<View>(R.id.viewIndicator)
        helper.setText(R.id.tvClass, item?.tagName)
        if (item?.isSelect == true) {
            viewIndicator.visibility = View.VISIBLE
            tvClass.isSelected = true
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // tabs keep the same layout.
            viewIndicator.visibility = View.INVISIBLE
            tvClass.isSelected = false
        }
    }
}
