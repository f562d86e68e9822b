/*
 * Fills each assistant card with its icon, title, description and use count. On every bind it also
 * reads the per-use score cost from getChatUseScoreNum and shows it as a tip, or hides the tip.
 */
package com.jaltevel.main.rvAdapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.jaltevel.main.R
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CreateItemAdapter : BaseQuickAdapter<AssistItemBean, BaseViewHolder>(R.layout.item_create_v2) {

    override fun convert(holder: BaseViewHolder, item: AssistItemBean?) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        val tvUseNum = holder.getView<TextView>(R.id.tvUseNum)
        val tvTips = holder.getView<TextView>(R.id.tvTips)
        loadImage(ivIcon, item?.iconUrl)
        // A null title or description is shown as "null".
        tvTitle.text = item?.title.toString()
        tvDesc.text = item?.description.toString()
        // A missing useNum is passed to the end_use_num format as 0.
        tvUseNum.text = mContext.getString(R.string.end_use_num,item?.useNum ?: 0)
        val chatUseScoreNum = getChatUseScoreNum(mContext)
        // Costs of 0 or below hide the tip. A dictValue of "5" shows the tip text with -5
        // appended.
        if (chatUseScoreNum?.dictValue.parseInt() <= 0) {
            tvTips.isVisible = false
        } else {
            tvTips.text = "每次使用积分-${chatUseScoreNum?.dictValue}"
            tvTips.isVisible = true
        }
    }
}
