/*
 * Shows a contact dialog whose WeChat text is loaded from ConfigViewModel and can be copied before
 * jumping to the WeChat app. The text view keeps its layout text until the config request succeeds
 * with a non-blank value, so the copy button copies whatever is on screen at click time.
 */
package com.jaltevel.main.nicedialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.jaltevel.main.R
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.ConfigViewModel
import kotlinx.coroutines.launch

/**
 * 描    述：联系我们
 */
class ContactUsDialog : BaseNiceDialog() {

    private val viewModel: ConfigViewModel by viewModels()

    override fun intLayoutId(): Int = R.layout.dialog_contact_us

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        val tvWx = holder?.getView<TextView>(R.id.tvWechat)

        // Runs in the fragment's lifecycleScope, which cancels the request when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val res = viewModel.getConfigById(163)
            if (res?.isSuccess() == true) {
                val weChat = res.data?.dictValue
                if (!weChat.isNullOrBlank()) {
                    tvWx?.text = res.data?.dictValue
                }
            }
        }

        holder?.getView<ImageView>(R.id.btnClose)?.setOnClickListener {
            dismiss()
        }
        holder?.getView<TextView>(R.id.btnCopy)?.setOnClickListener {
            val text = tvWx?.text?.toString()?.trim()
            ClipboardUtils.copyText(text)
            showShort("复制成功")
            context?.let {
                // Opens WeChat by package name only when it is installed, otherwise shows a
                // failure toast; the dialog closes either way.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    val intent = it.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    it.startActivity(intent)
                } else {
                    showShort("打开微信失败")
                }
            }
            dismiss()
        }
    }

}
