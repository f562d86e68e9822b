/*
 * Shows a retention offer for the selected VIP package, using a coupon read from stored JSON. The
 * tip text, coupon badge and pay button price all come from selectedItem and couponInfo.
 * convertView parses couponInfo before getPrice reads it. Closing calls onCancelListener, and
 * paying passes the coupon (possibly null) to openVipListener; both then dismiss.
 */
package com.jaltevel.main.nicedialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.keepScale2
import com.jaltevel.main.utils.parseDouble
import com.jaltevel.main.utils.parseFloat
import java.math.BigDecimal
import kotlin.math.max

class VipBackDialog @JvmOverloads constructor(
    private val selectedItem: VipPackageBean? = null,
    private val onCancelListener: (() -> Unit)? = null,
    private val openVipListener: ((CouponInfo?) -> Unit)? = null
) : BaseNiceDialog() {

    init {
        outCancel = false
        margin = 38
    }

    override fun intLayoutId() = R.layout.dialog_vip_back

    private var couponInfo: CouponInfo? = null

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        val couponJson = SPUtil.getObject(context, "CK_COUPON_INFO") as String?
        couponInfo = try {
            GsonUtils.fromJson(
                couponJson,
                CouponInfo::class.java
            )
        } catch (_: Exception) {
            null
        }
        // Turns the discount multiplier into a tenths figure, so "0.85" gives 8.5. A missing item
        // or discount gives 0.0.
        val percent = selectedItem?.discount?.let {
            BigDecimal(it).multiply(BigDecimal.valueOf(10))
                .keepScale2()?.parseDouble()
        } ?: 0.0
        var btnMonthly = ""
        // Only an isDefault of exactly 1 appends the gift suffix.
        if ((selectedItem?.isDefault ?: 0) == 1) {
            btnMonthly = "+${50}元豪礼"
        }
        holder?.getView<TextView>(R.id.tvTips)?.let {
            // The discount part shows only for values strictly between 0 and 10; 8.5 is shown,
            // while 0 and 10 fall to the coupon-only text.
            it.text =  if (percent > 0 && percent < 10) {
                "优惠${percent}折+¥${couponInfo?.amount}元优惠券${btnMonthly}"
            } else {
                "¥${couponInfo?.amount}元优惠券${btnMonthly}"
            }
        }

        SpanUtils.with(holder?.getView<TextView>(R.id.tvDiscountTips))
            .append("幸运用户专属福利 ").setForegroundColor(ColorUtils.getColor(R.color.color_666666)).setFontSize(9, true)
            .append("每周限量8张").setForegroundColor(ColorUtils.getColor(R.color.color_fe7c12)).setFontSize(9, true)
            .create()

        SpanUtils.with(holder?.getView<TextView>(R.id.tvQuanPrice))
            .append("立减 ").setForegroundColor(ColorUtils.getColor(R.color.color_fe3636)).setFontSize(12, true)
            .append("¥${couponInfo?.amount}").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_fe3636))
            .setFontSize(14, true).create()

        holder?.getView<TextView>(R.id.btnBuyVip)?.let {
            it.text = "立即支付（¥${getPrice()}）"
        }

        // Same condition getPrice uses to subtract the coupon, so the shown badge and the price
        // agree.
        holder?.getView<Group>(R.id.groupCoupon)?.visibility =
            if (couponInfo != null && couponInfo?.isUse != 1) View.VISIBLE else View.GONE

        holder?.setOnClickListener(R.id.ivClose) {
            onCancelListener?.invoke()
            dismiss()
        }
        holder?.setOnClickListener(R.id.btnBuyVip) {
            openVipListener?.invoke(couponInfo)
            dismiss()
        }
    }

    private fun getPrice(): String {
        // Start multiplier of 1, used when no discount applies.
        var discountPriceDecimal = BigDecimal(1f.toString())
        val isDiscount =
            selectedItem?.useType == 0 || (selectedItem?.useType == 1 && SPUtil.isMember())
        // The discount must also parse to a positive number.
        if (selectedItem != null && isDiscount && selectedItem.discount.parseFloat() > 0) {
            discountPriceDecimal = BigDecimal(selectedItem.discount ?: 1f.toString())
        }
        // A missing amount leaves the price null, which becomes 0.01 below.
        var priceDecimal = selectedItem?.amount?.let { BigDecimal(it).multiply(discountPriceDecimal) }
        if (couponInfo != null && couponInfo?.isUse != 1) {
            // Amount 30 at discount 0.8 gives 24, and a coupon of 10 then gives 14.
            priceDecimal = priceDecimal?.subtract(couponInfo?.amount?.toLong()?.let { BigDecimal.valueOf(it) })
        }
        // Floors the result at 0.01, so 5 minus a coupon of 10 shows 0.01 instead of a negative
        // price.
        return max(priceDecimal?.keepScale2()?.parseDouble() ?: 0.0, 0.01).toString()
    }
}
