/*
 * Shows assistant class names as tabs; the selected class is drawn larger and bold.
 */
package com.jaltevel.main.rvAdapter

import android.graphics.Typeface
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.AssistClassBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CreateClassAdapter : BaseQuickAdapter<AssistClassBean, BaseViewHolder>(R.layout.item_assistant_class) {
    override fun convert(holder: BaseViewHolder, item: AssistClassBean?) {
        val tvClass = holder.getView<TextView>(R.id.tvClass)
        // A missing item or name is shown as the text "null".
        tvClass.text = item?.name.toString()
        if (item?.isSelect == true) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so selected text is 16sp and the rest 14sp.
            // Both branches set size and typeface because holders are reused.
            tvClass.setTextSize(2, 16f)
            tvClass.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvClass.setTextSize(2,14f)
            tvClass.typeface = Typeface.DEFAULT
        }
    }
}
