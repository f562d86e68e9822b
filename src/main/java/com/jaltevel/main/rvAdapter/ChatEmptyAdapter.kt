/*
 * Fills tvContent of item_chat_empty with each HomeChatBean's description. A null item sets
 * nothing, so a recycled row keeps its previous text.
 */
package com.jaltevel.main.rvAdapter

import com.jaltevel.main.R
import com.jaltevel.main.bean.HomeChatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 聊天页面空数据列表
 */
class ChatEmptyAdapter    : BaseQuickAdapter<HomeChatBean, BaseViewHolder>(R.layout.item_chat_empty) {
    override fun convert(hold: BaseViewHolder, item: HomeChatBean?) {
        item?.let {
            hold.setText(R.id.tvContent, item.description)
        }

    }
}
