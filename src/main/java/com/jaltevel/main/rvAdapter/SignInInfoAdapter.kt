/*
 * Shows a week of sign-in days, using layout type 1 for normal days and type 2 for the Sunday
 * card. convert turns today's Calendar weekday into a number from 1 (Monday) to 7 (Sunday). It
 * compares that number with each item's id and styles the row as signed, today, or neither.
 */
package com.jaltevel.main.rvAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.SignInInfo
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Calendar

/**
 * 签到详情
 */
class SignInInfoAdapter :
    BaseMultiItemQuickAdapter<SignInInfo, BaseViewHolder>(arrayListOf()) {

    init {
        // Each SignInInfo's item type picks the layout. Both layouts need viewBg, tvWeek,
        // tvScoreNum and ivSignInStatus, because convert looks up all four.
        addItemType(1, R.layout.item_normal_sign_in)
        addItemType(2, R.layout.item_sunday_sign_in)
    }

    override fun convert(helper: BaseViewHolder, item: SignInInfo?) {
        val bg = helper.getView<View>(R.id.viewBg)
        val tvWeek = helper.getView<TextView>(R.id.tvWeek)
        val tvScoreNum = helper.getView<TextView>(R.id.tvScoreNum)
        val ivSignInStatus = helper.getView<ImageView>(R.id.ivSignInStatus)

        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, in the device's default time zone.
        val calendarDay = calendar[Calendar.DAY_OF_WEEK]
        // Here Sunday gives 7 and Saturday gives 1; the value only appears in the log below.
        val currWeekDay = -calendarDay + 8
        // Sunday gives 1 - 1 = 0, which becomes 7, and Wednesday gives 4 - 1 = 3. The comparison
        // is by string, so ids must be "1" to "7".
        val isCurrentDay = (if ((calendarDay - 1) == 0) {
            7
        } else {
            (calendarDay - 1)
        }).toString() == item?.id

        LogUtils.dTag(
            "isCurrentDay",
            "isCurrentDay $isCurrentDay currWeekDay $currWeekDay id: ${item?.id}"
        )

        tvWeek.text = item?.week.toString()
        tvScoreNum.text = "+${item?.integral}"


        // Default colors are reset on every bind so a recycled holder from today's row does not
        // keep white text.
        tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.color_181b1a))
        tvScoreNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_a5a8a8))

        // Signed takes precedence, so a signed current day gets the signed background rather than
        // the highlighted one.
        if (item?.isSign == 1) {
            bg.setBackgroundResource(R.drawable.bg_solid_f1efff_r8)
        } else if (isCurrentDay) {
            bg.setBackgroundResource(R.drawable.bg_solid_5f8cff_r8)
            tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tvScoreNum.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            bg.setBackgroundResource(R.drawable.bg_solid_f3f5f5_r8)
        }
        // The icon's selected state mirrors isSign == 1.
        ivSignInStatus.isSelected = item?.isSign == 1
    }


}
