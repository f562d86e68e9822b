/*
 * Binds each background-music row with its title, an info text and a play/pause icon, and
 * registers the icon for the adapter's child-click callback. The icon follows the item's isPlaying
 * flag, so the list has to be rebound after that flag changes.
 */
package com.jaltevel.main.rvAdapter.tools

import com.jaltevel.main.R
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChooseBgMusicAdapter :
    BaseQuickAdapter<BackgroundMusic, BaseViewHolder>(R.layout.item_choose_bg_music) {
    override fun convert(helper: BaseViewHolder, item: BackgroundMusic?) {
        helper.setText(R.id.tvMusicName, item?.title.toString())
        // The info text does not depend on the item, so every row gets the same formatted value.
        helper.setText(R.id.tvMusicInfo, DateUtil.formatHHMMSS(6))
        // Only isPlaying == true shows ic_bg_music_play; false or a null item shows the pause icon.
        if (item?.isPlaying == true) {
            helper.setImageResource(R.id.ivMusicPlayStatus, R.drawable.ic_bg_music_play)
        } else {
            helper.setImageResource(R.id.ivMusicPlayStatus, R.drawable.ic_bg_music_pause)
        }
        // Row clicks and icon clicks are told apart because the icon goes through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.ivMusicPlayStatus)


    }
}
