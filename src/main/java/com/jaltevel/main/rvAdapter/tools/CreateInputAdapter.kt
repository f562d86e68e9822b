/*
 * Binds the form fields of a create screen: label, required mark, tip, hint, length limit and
 * input height. The text typed into each EditText is written back into its CreateInputBean. One
 * TextWatcher is active per EditText: the watcher from the last bind is kept in the view's tag and
 * removed before the text is reset. The other private helpers set the length filter, the counter
 * visibility and the height constraints.
 */
package com.jaltevel.main.rvAdapter.tools

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.CreateInputBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CreateInputAdapter : BaseQuickAdapter<CreateInputBean, BaseViewHolder>(R.layout.item_create_input) {
    override fun convert(helper: BaseViewHolder, item: CreateInputBean?) {
        val tvLabelName = helper.getView<TextView>(R.id.tvLabelName)
        val tvLabelXin = helper.getView<TextView>(R.id.tvLabelXin)
        val tvLabelTips = helper.getView<TextView>(R.id.tvLabelTips)
        val etContent = helper.getView<EditText>(R.id.etContent)
        val tvContentLength = helper.getView<TextView>(R.id.tvContentLength)

        tvLabelName.text = item?.title
        tvLabelXin.visibility = if (item?.mustInput == true) View.VISIBLE else View.GONE
        tvLabelTips.text = item?.desc
        etContent.hint = item?.hint
        setMaxLength(etContent, tvContentLength, item?.maxLength ?: 0)
        // The typed text is kept on the item, so a row scrolled off and rebound keeps its own text.
        (etContent.tag as? TextWatcher)?.let { etContent.removeTextChangedListener(it) }
        // Setting the text happens after the old watcher is removed and before the new one is
        // added, so binding never writes into either item.
        etContent.setText(item?.content)
        // doAfterTextChanged returns the watcher it adds; keeping it in the tag lets the next bind
        // of this recycled view remove it.
        etContent.tag = etContent.doAfterTextChanged { item?.content = it?.toString() ?: "" }

        // A long-content field is 138dp tall and the rest are 45dp, converted to pixels, so the
        // else branch of setInputHeight is the one these values reach.
        val inputHeight = if (item?.longContent == true) SizeUtils.dp2px(138f) else SizeUtils.dp2px(45f)
        setInputHeight(etContent, tvLabelName, inputHeight)
        // A maxLength of 0 or a null item hides the counter.
        setShowInputNum(tvContentLength, (item?.maxLength ?: 0) != 0)
    }

    private fun setShowInputNum(
        tvContentLength: TextView,
        showInputNum: Boolean
    ) {
        tvContentLength.visibility = if (showInputNum) View.VISIBLE else View.GONE
    }

    private fun setMaxLength(etContent: EditText, tvContentLength: TextView, maxLength: Int) {
        // A LengthFilter of 0 would block all input, so 0 or a negative value clears the filters
        // instead.
        if(maxLength > 0){
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // The counter text is set only from the limit, for example "0/200" for a maxLength of
            // 200.
            tvContentLength.text = "0/$maxLength"
        }else {
            etContent.filters = arrayOf()
        }
    }

    private fun setInputHeight(etContent: EditText, tvLabelName: TextView, inputHeight: Int) {
        val etLayoutParams = etContent.layoutParams as ConstraintLayout.LayoutParams
        // -1 stretches the field from the label to the parent's bottom using a 0 height; -2 wraps
        // its content; any other value is a fixed pixel height.
        when (inputHeight) {
            -1 -> {
                etLayoutParams.apply {
                    topToBottom = tvLabelName.id
                    bottomToBottom = ConstraintSet.PARENT_ID
                    height = 0
                }
            }

            -2 -> {
                etLayoutParams.apply {
                    topToBottom = tvLabelName.id
                    bottomToBottom = ConstraintSet.UNSET
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            else -> {
                etLayoutParams.apply {
                    topToBottom = tvLabelName.id
                    bottomToBottom = ConstraintSet.UNSET
                    // The else branch sets the EditText's own height rather than the layout param
                    // height.
                    etContent.height = inputHeight
                }
            }
        }
        etContent.layoutParams = etLayoutParams
    }

}
