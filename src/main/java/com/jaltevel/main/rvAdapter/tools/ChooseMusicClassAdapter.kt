/*
 * Binds each music-category tag, using the view's selected state to mark the chosen category.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.BackgroundMusicClass
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChooseMusicClassAdapter :
    BaseQuickAdapter<BackgroundMusicClass, BaseViewHolder>(R.layout.item_choose_music_class) {
    override fun convert(helper: BaseViewHolder, item: BackgroundMusicClass?) {
        val tvClass = helper.getView<TextView>(R.id.tvClass)
        helper.setText(R.id.tvClass, item?.tagName)
        // A null item or a null flag leaves the tag unselected, and the layout's selector shows it
        // that way.
        tvClass.isSelected = item?.isSelect == true
    }

}
