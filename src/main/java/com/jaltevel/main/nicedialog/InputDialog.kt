/*
 * Shows a titled input dialog prefilled with old text and reports the trimmed entry through a
 * callback. Values come in through the secondary constructor and are applied to the views in
 * convertView.
 */
package com.jaltevel.main.nicedialog

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.jaltevel.main.R
import com.jaltevel.main.utils.showShort

/**
 * 描    述：编辑文本的对话框
 */
class InputDialog : BaseNiceDialog {

    private var oldText: String = ""
    private var title: String = ""
    private var hint: String = ""
    private var onSureListener: ((String) -> Unit)? = null

    /**
     * The no-arg form leaves title, hint, text and listener at their defaults.
     */
    constructor()

    constructor(title: String,
                hint: String,
                oldText: String = "",
                onSureListener: (String) -> Unit) : super() {
        this.title = title
        this.hint = hint
        this.oldText = oldText
        this.onSureListener = onSureListener
    }

    override fun intLayoutId(): Int = R.layout.dialog_input

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        val etContent = holder?.getView<AppCompatEditText>(R.id.etContent)
        val tvTitle = holder?.getView<TextView>(R.id.tvTitle)
        tvTitle?.text = title
        etContent?.hint = hint
        etContent?.setText(oldText)
        holder?.setOnClickListener(R.id.btnSure) {
            val inputContent = etContent?.text?.toString()?.trim()
            // Blank or whitespace-only input, e.g. "  " trimming to "", shows the hint as a toast
            // and keeps the dialog open; otherwise " abc " reaches the listener as "abc" before
            // dismissal.
            if (inputContent.isNullOrEmpty()) {
                showShort(etContent?.hint?.toString())
                return@setOnClickListener
            }
            onSureListener?.invoke(inputContent)
            dismiss()
        }
        holder?.setOnClickListener(R.id.btnCancel) {
            dismiss()
        }
    }


}
