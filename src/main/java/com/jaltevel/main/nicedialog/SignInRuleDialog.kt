/*
 * Shows sign-in rule text passed in through fragment arguments, with two buttons that both simply
 * dismiss. getInstance stores the text under "ruleText", and the lazy field reads it back on first
 * use in convertView.
 */
package com.jaltevel.main.nicedialog

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.jaltevel.main.R
import com.jaltevel.main.utils.setOnDebounceClickListener

class SignInRuleDialog : BaseNiceDialog() {
    /**
     * Read once on first access. It is null if the arguments or the key are missing, and the
     * TextView then shows empty.
     */
    private val ruleText by lazy {
        arguments?.getString("ruleText")
    }
    override fun intLayoutId() = R.layout.dialog_sign_in_rule

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        holder?.apply {
            getView<TextView>(R.id.tvRule)?.text = ruleText
            // Both buttons use the debounced listener, so rapid taps do not call dismiss
            // repeatedly.
            getView<ImageView>(R.id.btnCancel)?.setOnDebounceClickListener {
                dismiss()
            }
            getView<TextView>(R.id.btnSure)?.setOnDebounceClickListener {
                dismiss()
            }
        }
    }

    companion object{
        fun getInstance(ruleText:String?):SignInRuleDialog{
            return SignInRuleDialog().apply {
                // Keeping the text in arguments rather than a field lets it survive the fragment
                // being recreated.
                arguments = bundleOf("ruleText" to ruleText)
            }
        }
    }
}
