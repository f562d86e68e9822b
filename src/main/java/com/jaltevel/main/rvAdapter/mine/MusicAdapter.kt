/*
 * Binds each background music row by showing its title and setting the text view's selected state
 * from isSelect, where null counts as not selected.
 */
package com.jaltevel.main.rvAdapter.mine

import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.BackgroundMusic
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MusicAdapter :
    BaseQuickAdapter<BackgroundMusic, BaseViewHolder>(R.layout.item_music) {
    override fun convert(helper: BaseViewHolder, item: BackgroundMusic?) {
        val tvClass = helper.getView<TextView>(R.id.tvClass)
        helper.setText(R.id.tvClass, item?.title)
        tvClass.isSelected = item?.isSelect == true
    }
}
