/*
 * Binds each sign-in task row. It loads the task icon and title, builds a styled score line, and
 * switches between an action button and a completed label based on taskStatus, where 1 means done.
 */
package com.jaltevel.main.rvAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.UserTaskBean
import com.jaltevel.main.utils.parseColor
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SignInTaskAdapter : BaseQuickAdapter<UserTaskBean, BaseViewHolder>(R.layout.item_sign_in_task) {
    override fun convert(helper: BaseViewHolder, item: UserTaskBean) {
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        loadImage(ivIcon, item.icoUrl)
        helper.setText(R.id.tvTaskTitle, item.taskName)

        val tvScoreInfo = helper.getView<TextView>(R.id.tvScoreInfo)
        val btnStatus = helper.getView<TextView>(R.id.btnStatus)
        val tvComplete = helper.getView<TextView>(R.id.tvComplete)
        // Only the "+integral" span gets the orange color and 13dp size. The prefix before it
        // stays in the view's default style; for task id 3 that prefix is the invite-code text
        // instead of the score label.
        SpanUtils.with(tvScoreInfo)
            .append(if (item.id == 3) "新用户填写邀请码并登录" else "积分 ") // 第一段文字
            .append("+" + item.integral)
            .setForegroundColor(parseColor("#FF4409"))
            .setFontSize(13, true)
            .create()

        btnStatus.isSelected = item.taskStatus == 1
        if (item.taskStatus != 1) {
            btnStatus.visibility = View.VISIBLE
            tvComplete.visibility = View.GONE
            btnStatus.isEnabled = true
            // The button text is chosen by task id, so id 4 shows "去评价"; ids other than 3, 4 and 5
            // fall back to "去领取".
            btnStatus.text = when (item.id) {
                3 -> "去分享"
                4 -> "去评价"
                5 -> "看视频"
                else -> "去领取"
            }
        } else {
            tvComplete.visibility = View.VISIBLE
            btnStatus.visibility = View.GONE

        }
    }
}
