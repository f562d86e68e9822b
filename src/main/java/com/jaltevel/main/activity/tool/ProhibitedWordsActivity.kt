/*
 * Lets the user check pasted text for prohibited words and shows any words found. The caller
 * passes a needVip flag, which onCreate's listeners read when the Go button is tapped. For
 * non-members of a needVip launch, that button opens a purchase dialog; otherwise it calls
 * checkContent. checkContent hides the keyboard, checks the text through the view model in a
 * lifecycle coroutine and writes the outcome to tvAfter.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActProhibitedWordsBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.tools.ProhibitedWordsViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class ProhibitedWordsActivity : BaseViewBindingAct<ActProhibitedWordsBinding>() {
    companion object {
        /**
         * The context is used only to build the Intent, and ActivityUtils performs the launch. The
         * extra key "needVip" must match the key read by the needVip property.
         */
        fun startActivity(context: Context, needVip: Boolean) {
            val intent = Intent(context, ProhibitedWordsActivity::class.java)
            intent.putExtra("needVip", needVip)
            ActivityUtils.startActivity(intent)
        }
    }

    private val mViewModel: ProhibitedWordsViewModel by viewModels()
    /**
     * The Intent is read lazily on first access. A missing extra or a null intent yields false, so
     * the Go button then skips the membership gate.
     */
    private val needVip:Boolean by lazy {
        intent?.getBooleanExtra("needVip",false)?:false
    }
    override fun createViewBinding(layoutInflater: LayoutInflater): ActProhibitedWordsBinding {
        return ActProhibitedWordsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarView pads the binding's placeholder view to the status bar height.
        // keyboardEnable(true) lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).statusBarView(binding.viewStatus).keyboardEnable(true)
            .statusBarDarkFont(false).init()
        initView()
        initData()
        initEvent()
    }


    private fun initData() {


    }

    private fun initView() {


    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }
        binding.etOriContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkContent()
            }
            // Returning false leaves the editor action unconsumed, so the IME's default handling
            // still runs after the check.
            false
        }
        binding.btnClear.setOnDebounceClickListener {
            binding.etOriContent.setText("")
            binding.tvAfter.setText("")
        }
        binding.btnGo.setOnDebounceClickListener {
            // The check is skipped only when both conditions hold: the screen was opened with
            // needVip true and SPUtil reports no membership. In that case the dialog is shown, the
            // event is logged and the handler returns early.
            if (needVip && !SPUtil.isMember()){
                BuyVipDialog(
                    openVipListener = {
                        BuyVipScoreV2Activity.startActivity(this,from = "违禁词查询")
                    }
                ).show(supportFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "违禁词查询"))
                return@setOnDebounceClickListener
            }
            checkContent()
        }
        binding.btnCopy.setOnDebounceClickListener {
            // The original input is copied, not the result shown in tvAfter.
            ClipboardUtils.copyText(binding.etOriContent.text?.toString())
            showShort("文案复制成功")
        }
    }


    private fun checkContent() {
        val content = binding.etOriContent.text?.toString()
        // The keyboard is hidden before the blank check, so it closes even for empty input.
        KeyboardUtils.hideSoftInput(binding.etOriContent)
        if (!content.isNullOrBlank()) {
            // The coroutine is bound to the activity's lifecycle and is cancelled if the activity
            // is destroyed mid-check.
            lifecycleScope.launch {
                showLoading("文案检测中。。。")
                var res = mViewModel.checkContent(content)
                // A null response or missing data shows a failure notice; a failed check with no
                // word list and a pass end on the same no-words message; only a non-empty word list is shown.
                if (res?.data == null) {
                    binding.tvAfter.setText("")
                    showShort("检测失败，请稍后重试")
                } else if (res?.data?.isPass != true) {
                    var words = res?.data?.data?.words
                    if (!words.isNullOrEmpty()) {
                        binding.tvAfter.setText(words.joinToString(","))
                    } else {
                        binding.tvAfter.setText("恭喜您，没有检测出违禁词")
                    }
                } else {
                    binding.tvAfter.setText("恭喜您，没有检测出违禁词")
                }
                // This runs after whichever result branch was taken.
                hideLoading()
            }
        } else {
            // Null, empty or whitespace-only input only shows this prompt and sends no request.
            showShort("请输入需要检测的文案")
        }

    }
}
