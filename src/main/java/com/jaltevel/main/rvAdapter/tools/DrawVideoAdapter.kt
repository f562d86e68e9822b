/*
 * Binds draw-video template rows with a cover image, a title and a function description. In debug
 * builds an item with no image URL is given a fixed image address, which is written into the item
 * itself.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.DrawVideoTemplateBean
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DrawVideoAdapter : BaseQuickAdapter<DrawVideoTemplateBean, BaseViewHolder>(R.layout.item_video_info) {
    override fun convert(helper: BaseViewHolder, item: DrawVideoTemplateBean?) {
        val ivVideoCover = helper.getView<ImageView>(R.id.ivVideoCover)
        val appDebug = AppUtils.isAppDebug()
        if (appDebug) {
            // The fixed address is stored on the item, so it stays there after the bind and later
            // binds see a non-empty imgUrl.
            if (item?.imgUrl.isNullOrEmpty()) {
                item?.imgUrl =
                    "https://q8.itc.cn/q_70/images01/20240301/28b08560057540b0b675930200d1ab97.jpeg"
            }
        }

        ivVideoCover.loadImage(item?.imgUrl)
        // Null title or description texts show as empty strings.
        helper.setText(R.id.tvVideoType, item?.title ?: "")
            .setText(R.id.tvContent, item?.funDesc ?: "")

    }
}
