/*
 * Generic two-button confirmation dialog that shows the title and message passed to its
 * constructor. Cancel and confirm each run their optional callback and then dismiss. Closing the
 * dialog any other way does not run onCancel.
 */
package com.jaltevel.main.nicedialog

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.utils.parseColor

class ConformDialog(
    private val title: String = "",
    private val content: String = "",
    private val onCancel: (() -> Unit)? = null,
    private val onConform: (() -> Unit)? = null
) : BaseNiceDialog() {

    init {
        // Uses a larger margin than the 38 set by the buy dialogs, and does not call setOutCancel.
        setMargin(45)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_conform
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {

        // The background drawable comes from the jzvd library's resources, not from this module's
        // R.
        holder?.getView<View>(R.id.rootView)
            ?.setBackgroundResource(com.jzvd.R.drawable.bg_custom_dialog)

        holder?.getView<TextView>(R.id.title)?.apply {
            text = title
            // A fixed title color set here overrides any color given in the layout.
            setTextColor(parseColor("#1e1e20"))
        }

        holder?.getView<TextView>(R.id.message)?.apply {
            text = content
        }

        holder?.getView<TextView>(R.id.negativeButton)?.apply {
            // Both buttons get 5dp padding on the left and right and none on top or bottom.
            setPadding(SizeUtils.dp2px(5F), 0, SizeUtils.dp2px(5F), 0)
            setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }

        holder?.getView<TextView>(R.id.positiveButton)?.apply {
            setPadding(SizeUtils.dp2px(5F), 0, SizeUtils.dp2px(5F), 0)
            setOnClickListener {
                // The positive button runs onConform, not onCancel, before dismissing.
                onConform?.invoke()
                dismiss()
            }
        }
    }
}
