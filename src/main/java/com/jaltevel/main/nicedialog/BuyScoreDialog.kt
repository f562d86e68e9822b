/*
 * Low-balance dialog with a buy button that runs the optional openVipListener and then closes, and
 * a close button that only dismisses.
 */
package com.jaltevel.main.nicedialog

import android.widget.ImageView
import android.widget.TextView

import com.jaltevel.main.R
import com.jaltevel.main.utils.setOnDebounceClickListener

/**
 * 余额不足
 */
class BuyScoreDialog(private val openVipListener: (() -> Unit)? = null) :
    BaseNiceDialog() {

    init {
        setOutCancel(false)
        setMargin(38)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_buy_score
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {

        //去购买
        holder?.getView<TextView>(R.id.btnBuyVip)?.setOnClickListener {
            // The listener is optional, and dismiss runs after it either way.
            openVipListener?.invoke()
            dismiss()
        }

        //close
        holder?.getView<ImageView>(R.id.btnClose)?.setOnDebounceClickListener {
            // Close does not call openVipListener.
            dismiss()
        }
    }
}
