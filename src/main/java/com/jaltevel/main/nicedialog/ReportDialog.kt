/*
 * Shows a report dialog where the user picks one reason from a tag flow layout, then submits or
 * closes. Each convertView call rebuilds the fixed reason list and binds it to a TagFlowLayout.
 * Each tag is inflated from item_report_reason as a TextView. Submitting shows a short success
 * message and dismisses, and the close button just dismisses.
 */
package com.jaltevel.main.nicedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.utils.showShort
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ReportDialog : BaseNiceDialog() {
    private val reason: MutableList<String> by lazy {
        mutableListOf()
    }
    override fun intLayoutId() = R.layout.dialog_report

    /**
     * Reasons are refilled on each convertView call. Their order decides the tag positions.
     */
    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        // Without the clear, every rebind would append another six entries to the same list.
        reason.clear()
        reason.add("有害/不安全")
        reason.add("色情低俗")
        reason.add("谩骂攻击")
        reason.add("声音有害/不安全")
        reason.add("违法犯罪")
        reason.add("其他")
        holder?.getView<TagFlowLayout>(R.id.flowLayout)?.apply {
            // Limits the layout to one selected tag at a time.
            setMaxSelectCount(1)
            adapter = object : TagAdapter<String>(reason) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    return (LayoutInflater.from(this@ReportDialog.context)
                        .inflate(R.layout.item_report_reason, parent, false) as TextView)
                        .apply {
                            text = t
                        }
                }
            }
            // Only marks the tapped view as selected. The selection is not read anywhere in this
            // dialog.
            setOnTagClickListener { view, position, parent ->
                view.isSelected = true
                false
            }
        }
        holder?.apply {
            getView<ImageView>(R.id.btnClose)?.setOnClickListener {
                dismiss()
            }
            // Submit reads no state; it always shows the message and closes.
            getView<TextView>(R.id.submit)?.setOnClickListener {
                "举报成功".showShort()
                dismiss()
            }
        }
    }
}
