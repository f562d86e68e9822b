/*
 * Renders one score-package row, view type 1, for BuyVipScoreAdapter. convert first decides from
 * useType and SPUtil.isMember whether a discount applies. That one decision controls both the
 * discount badge and the price multiplier. The row whose isDefault is 1 is then highlighted.
 */
package com.jaltevel.main.rvAdapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.jaltevel.main.R
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.keepScale2
import com.jaltevel.main.utils.parseColor
import com.jaltevel.main.utils.parseFloat
import com.jaltevel.main.utils.image.loadImage
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.math.BigDecimal

class BuyScoreProvider : BaseItemProvider<ScorePackageBean, BaseViewHolder>() {

    override fun layout(): Int {
        return R.layout.item_buy_score
    }

    override fun convert(holder: BaseViewHolder, item: ScorePackageBean?, position: Int,) {
        val bg = holder.getView<View>(R.id.viewVipBg)
        val tvDiscount = holder.getView<TextView>(R.id.tvDiscount)
        val ivDiscount = holder.getView<ImageView>(R.id.ivDiscount)
        val tvVipTitle = holder.getView<TextView>(R.id.tvVipTitle)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        val tvOldPrice = holder.getView<TextView>(R.id.tvOldPrice)
        val tvGiftScore = holder.getView<TextView>(R.id.tvGiftScore)
        // useType 为 0，或会员且 useType 为 1 时才享受折扣
        val showDiscount =
            item?.useType?.takeIf { it == 0 } != null ||
                    if (SPUtil.isMember()) item?.useType?.takeIf { it == 1 } != null else false


        // The badge needs both a URL and an applicable discount, so for example useType 1 for a
        // non-member hides it even when discountUrl is set.
        ivDiscount.isVisible = !item?.discountUrl.isNullOrBlank() && showDiscount

        // Loading depends only on the URL, so the image is fetched even when showDiscount keeps
        // the badge hidden.
        if (!item?.discountUrl.isNullOrBlank()) {
            loadImage(ivDiscount, item?.discountUrl)
        }

        // Activity text appears only when the image badge is hidden. INVISIBLE rather than GONE
        // keeps the label's space, and both branches set visibility explicitly because holders are
        // reused.
        if (!item?.activity.isNullOrEmpty() && !ivDiscount.isVisible) {
            tvDiscount.apply {
                isVisible = true
                text = item?.activity.toString()
            }
        } else {
            tvDiscount.visibility = View.INVISIBLE
        }

        tvVipTitle.text = item?.monthName.toString()

        // A discount of 0.8 that applies gives a factor of 0.8. A discount that does not apply, or
        // a value not above 0, leaves a factor of 1 so the full amount shows.
        val discount = if (showDiscount && item?.discount.parseFloat() > 0) {
            item?.discount.parseFloat()
        } else {
            1f
        }

        // The factor passes through its string form so BigDecimal gets the printed value, 0.8,
        // rather than the float's binary value. An amount of 100 times 0.8 gives 80 before
        // keepScale2, and a null amount shows "0.00".
        tvPrice.text = (item?.amount?.let { BigDecimal(it) }?.multiply((BigDecimal(discount.toString())))?.keepScale2() ?: "0.00")

        tvOldPrice.text = "¥${item?.originalPrice}"
        // Assigning paintFlags replaces any earlier flags with just strike-through and
        // anti-aliasing.
        tvOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tvGiftScore.text = item?.explicate.toString()

        // Both branches set the color and background, so a recycled holder never keeps the gold
        // highlight from a default row.
        if (item?.isDefault == 1) {
            tvGiftScore.setTextColor("#CA8B1F".parseColor())
            bg.setBackgroundResource(R.drawable.shape_solid_222222_stroke_e2bda2_r10)
        } else {
            tvGiftScore.setTextColor("#979494".parseColor())
            bg.setBackgroundResource(R.drawable.shape_solid_222222_r10)
        }
    }

    /**
     * Must equal SCORE in BuyVipScoreAdapter, which maps ScorePackageBean items to 1.
     */
    override fun viewType(): Int {
        return 1
    }

}
