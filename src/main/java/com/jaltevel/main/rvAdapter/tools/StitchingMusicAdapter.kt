/*
 * Lists background music for video stitching, showing each track's title, a play or pause icon and
 * a select icon.
 */
package com.jaltevel.main.rvAdapter.tools

import com.jaltevel.main.R
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  拼接视频的选择音乐的适配器
 */
class StitchingMusicAdapter :
    BaseQuickAdapter<BackgroundMusic, BaseViewHolder>(R.layout.item_stitching_music) {

    override fun convert(helper: BaseViewHolder, item: BackgroundMusic?) {
        helper.setText(R.id.tvMusicName, item?.title.toString())
        helper.setText(R.id.tvMusicInfo, DateUtil.formatHHMMSS(6))
        // Both icons are set from the item on every bind, so recycled rows show the current item's
        // isPlaying and isSelect.
        if (item?.isPlaying == true) {
            helper.setImageResource(R.id.ivMusicPlayStatus, R.drawable.ic_bg_music_play)
        } else {
            helper.setImageResource(R.id.ivMusicPlayStatus, R.drawable.ic_bg_music_pause)
        }
        helper.setImageResource(
            R.id.ivSelect, if (item?.isSelect == true) {
                R.drawable.ic_bg_music_select
            } else {
                R.drawable.ic_bg_music_normal
            }
        )
        // Taps on these two icons go to the adapter's child click listener, not the item click
        // listener. Changes to the flags appear only after the row is rebound.
        helper.addOnClickListener(R.id.ivMusicPlayStatus, R.id.ivSelect)
    }

}
