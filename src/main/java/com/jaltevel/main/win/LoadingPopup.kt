/*
 * Shows the loading layout as a dialog whose tip text can be changed after its view is bound.
 */
package com.jaltevel.main.win

import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.nicedialog.BaseNiceDialog
import com.jaltevel.main.nicedialog.NiceDialog
import com.jaltevel.main.nicedialog.ViewHolder

class LoadingPopup : NiceDialog() {
    private var textView: TextView? = null

    /**
     * Before convertView binds the view, textView is still null, so the call does nothing.
     */
    fun setTips(tips: String?) {
        textView?.text = tips
    }

    override fun intLayoutId(): Int {
        return R.layout.loading
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        textView = holder?.getView(R.id.tips)
    }
}
