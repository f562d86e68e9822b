/*
 * Presents a payment method picker with the price and lets the user toggle between two options
 * before confirming. The selected method lives in payWay, and the click handlers keep the two
 * checkbox images in sync with it. Confirming hands the price and method to the payNow callback
 * and dismisses.
 */
package com.jaltevel.main.nicedialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R

class PayDialog : BaseNiceDialog {
    
    /**
     * Starts as "ali", matching the initial images in convertView where the Ali checkbox is
     * checked; the only other value set is "wx".
     */
    private var payWay: String = "ali"
    private var payContext: Context? = null
    private var price: String? = null
    private var payNow: ((String, String) -> Unit)? = null

    constructor()
    constructor(context: Context?,price:String,payNow:(String,String)->Unit):super(){
        payContext = context
        this.price = price
        this.payNow = payNow
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {

        val tvPrice = holder?.getView<TextView>(R.id.tvPrice)
        val ivChooseWX = holder?.getView<ImageView>(R.id.ivChooseWx)
        val ivChooseAliPay = holder?.getView<ImageView>(R.id.ivChooseAli)
        val btnAliPay = holder?.getView<View>(R.id.btnAliPay)
        val btnWXPay = holder?.getView<View>(R.id.btnWxPay)
        val btnPayNow = holder?.getView<TextView>(R.id.btnPayNow)
        val ivClose = holder?.getView<ImageView>(R.id.ivClose)

        tvPrice?.text = price

        ivChooseWX?.setImageResource(R.mipmap.box_unchecked)
        ivChooseAliPay?.setImageResource(R.mipmap.box_checked)

        btnWXPay?.setOnClickListener {
            // Skips the image swap when this option is already selected.
            if (payWay != "wx") {
                payWay = "wx"
                ivChooseAliPay?.setImageResource(R.mipmap.box_unchecked)
                ivChooseWX?.setImageResource(R.mipmap.box_checked)
            }
        }

        btnAliPay?.setOnClickListener {
            if (payWay != "ali") {
                payWay = "ali"
                ivChooseWX?.setImageResource(R.mipmap.box_unchecked)
                ivChooseAliPay?.setImageResource(R.mipmap.box_checked)
            }
        }

        btnPayNow?.setOnClickListener {
            // A null price is reported as "0.00", and the method string is "ali" or "wx".
            payNow?.invoke(price?:"0.00",payWay)
            dismiss()
        }

        ivClose?.setOnClickListener {
            dismiss()
        }

    }

    override fun intLayoutId(): Int = R.layout.dialog_pay

}
