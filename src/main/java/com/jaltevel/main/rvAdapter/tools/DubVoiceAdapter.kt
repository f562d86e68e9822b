/*
 * Fills each item_dub_voice row from a DubVoiceItem. It shows an avatar loaded from icoUrl, the
 * name, the sound tag and a check image for the selected voice, all recomputed from the item on
 * every bind.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.jaltevel.main.R
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DubVoiceAdapter : BaseQuickAdapter<DubVoiceItem, BaseViewHolder>(R.layout.item_dub_voice) {

    override fun convert(holder: BaseViewHolder, item: DubVoiceItem?) {
        val ivVoiceAvatar = holder.getView<ImageView>(R.id.ivVoiceAvatar)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        val tvVoiceName = holder.getView<TextView>(R.id.tvVoiceName)
        val tvVoiceDesc = holder.getView<TextView>(R.id.tvVoiceDesc)
        ivVoiceAvatar.loadImage(item?.icoUrl, true)
        // Only the check image marks selection. It is reset on every bind, so a recycled row
        // cannot keep an old mark.
        ivSelect.isVisible = item?.isSelected == true
        tvVoiceName.text = item?.name.toString()
        tvVoiceDesc.text = item?.soundTag.toString()
    }

}
