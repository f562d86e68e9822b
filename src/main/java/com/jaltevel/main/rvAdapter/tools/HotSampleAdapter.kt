/*
 * Fills each home-page sample row with the sample's template text and swaps the row background by
 * the item's isSelected flag. Selection lives in the beans, so the caller must refresh rows after
 * changing it.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.HotSampleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  首页创作的热门示例适配器
 */
class HotSampleAdapter() :
    BaseQuickAdapter<HotSampleBean, BaseViewHolder>(R.layout.item_home_create_sample) {

    override fun convert(helper: BaseViewHolder, item: HotSampleBean?) {
        val tvSample = helper.getView<TextView>(R.id.tvSample)
        tvSample.text = item?.template.toString()
        // Setting a background in both branches keeps recycled rows from showing a stale
        // highlight.
        if (item?.isSelected == true) {
            tvSample.setBackgroundResource(R.drawable.bg_solid_white_stroke_4f7fff_r10_w1)
        } else {
            tvSample.setBackgroundResource(R.drawable.shape_solid_white_r10)
        }
    }
}
