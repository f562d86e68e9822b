/*
 * Low-balance dialog with a buy button, a close button and an extra optional button whose label is
 * option. Each button dismisses the dialog, the first two after running their optional listener.
 * @JvmOverloads lets Java callers leave out trailing arguments.
 */
package com.jaltevel.main.nicedialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaltevel.main.R
import com.jaltevel.main.utils.setOnDebounceClickListener

/**
 * 余额不足
 */
class BuyVipDialog @JvmOverloads constructor(
    private val optionListener: (() -> Unit)? = null,
    private val option: String? = "",
    private val openVipListener: (() -> Unit)? = null
) :
    BaseNiceDialog() {
    init {
        setOutCancel(false)
        setMargin(38)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_buy_vip
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        //去购买
        val buyVipBtn = holder?.getView<TextView>(R.id.btnBuyVip)

        val btnOption = holder?.getView<TextView>(R.id.btnOption)
        // Visibility follows option. For example, the default "" hides btnOption, and then
        // optionListener cannot be reached.
        btnOption?.visibility = if (option.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        btnOption?.text = option

        btnOption?.setOnDebounceClickListener {
            optionListener?.invoke()
            dismiss()
        }

        buyVipBtn?.setOnClickListener {
            // The listener runs before dismiss, and a null listener simply closes the dialog.
            openVipListener?.invoke()
            dismiss()
        }


        //close
        holder?.getView<ImageView>(R.id.btnClose)?.setOnDebounceClickListener {
            dismiss()
        }
    }
}
