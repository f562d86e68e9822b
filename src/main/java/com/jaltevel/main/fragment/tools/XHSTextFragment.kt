/*
 * Shows a text description that arrives as a sticky EventBus XHSInfo event and lets the user copy
 * it to the clipboard. onResult writes the text into the bound view, so it depends on the view
 * having been created. The copy button then reads back whatever that view holds at the moment of
 * the click.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ClipboardUtils
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.databinding.FragXhsTextBinding
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.setOnDebounceClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XHSTextFragment : BaseViewBindingFragment<FragXhsTextBinding>() {

    companion object {
        fun getInstance(): Fragment {
            return XHSTextFragment()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragXhsTextBinding {
        return FragXhsTextBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        // Copies the current text of tvText, falling back to an empty string when the view has no
        // text, and then shows a short confirmation message.
        binding.btnCopy.setOnDebounceClickListener {
            ClipboardUtils.copyText(binding.tvText.text?.toString() ?: "")
            showShort("复制成功")
        }
    }

    /**
     * Runs on the main thread because it writes to a view. With sticky = true, the last XHSInfo
     * posted before this subscriber registered is still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onResult(xhsInfo: XHSInfo) {
        // A null or empty desc shows a retry prompt rather than leaving the old text or a blank
        // view.
        if(xhsInfo.desc.isNullOrEmpty()){
            binding.tvText.text="暂无内容，再试一次"
            return
        }
        // desc holds escape sequences as literal two-character text. For example, a backslash
        // followed by n becomes a real line break, and a backslash followed by t becomes a tab.
        binding.tvText.text = xhsInfo.desc.replace("\\t", "\t").replace("\\n", "\n")
    }

    private fun initData() {

    }

    private fun initView() {

    }


}
