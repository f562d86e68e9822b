/*
 * Runs an AI text rewriting screen: the user types source text, sets a strength slider from 0 to
 * 10 and taps either rewrite button, which sends the text through the view model and shows the
 * returned text for copying. The needVip extra, read once from the launching intent, decides
 * whether non-members are sent to a purchase dialog instead of the request. The button labels show
 * the score cost read at setup time.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActivityAiChangeWritingBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.tools.AiWritingViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * AI 改写文案
 */
class AiWritingActivity : BaseViewBindingAct<ActivityAiChangeWritingBinding>() {

    companion object {
        /**
         * needVip 为 true 时，非会员需先开通会员
         */
        fun startActivity(context: Context, needVip: Boolean) {
            val intent = Intent(context, AiWritingActivity::class.java)
            intent.putExtra("needVip", needVip)
            ActivityUtils.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AiWritingViewModel>()

    private val needVip: Boolean by lazy {
        // A missing extra or a null intent both give false, so the screen is open to everyone
        // unless a caller passes true.
        intent?.getBooleanExtra("needVip", false)?.or(false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        initData()
        initEvent()
    }

    private fun initData() {
        // This runs before initEvent sets the maximum to 10, so 3 is set while the bar still has
        // its default maximum.
        binding.progress.progress = 3
        binding.tvCurrentStrength.text = "3"

    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }

        val chatUseScoreNumData = getChatUseScoreNum(this)
        // A parsed value of zero or less shows plain labels. A value of 5 adds "(积分-5)" to both
        // buttons.
        if (chatUseScoreNumData?.dictValue.parseInt() <= 0){
            binding.btnAiOri.text = "AI伪原创"
            binding.btnSuperOri.text = "高级伪原创"
        }else{
            binding.btnAiOri.text = "AI伪原创(积分-${chatUseScoreNumData?.dictValue.parseInt()})"
            binding.btnSuperOri.text = "高级伪原创(积分-${chatUseScoreNumData?.dictValue.parseInt()})"

        }

        // 最大进度 10
        binding.progress.max = 10
        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The strength label changes only when the thumb is released, not while dragging.
                binding.tvCurrentStrength.text = seekBar?.progress.toString()
            }

        })

        binding.etOriContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts every character in the field, spaces and line breaks included, so "ab c"
                // shows 4.
                binding.tvWordsNum.text = "字数 ${binding.etOriContent.length()}"
            }
        })

        binding.btnClear.setOnDebounceClickListener {
            binding.etOriContent.setText("")
        }

        binding.btnAiOri.setOnDebounceClickListener {
            aiWriting()
        }
        binding.btnSuperOri.setOnDebounceClickListener {

            aiWriting()
        }

        binding.btnCopy.setOnDebounceClickListener {
            // Copies whatever the result view holds, even when no rewrite has succeeded yet.
            ClipboardUtils.copyText(binding.tvResult.text)
            showShort("复制成功")
        }

    }

    /**
     * Both buttons land here, and only the entered text is passed to the view model.
     */
    private fun aiWriting() {
        val content = binding.etOriContent.text?.toString()
        if (content.isNullOrBlank()) {
            // The input's hint doubles as the message for empty or whitespace-only text.
            showShort(binding.etOriContent.hint.toString())
            return
        }
        // A non-member on a needVip screen gets the dialog and a statistics event, and no request
        // is made. With needVip false, membership is never checked.
        if (needVip && !SPUtil.isMember()) {
            /**
             * 弹框引导
             */
            BuyVipDialog(openVipListener = {
                BuyVipScoreV2Activity.startActivity(this, from = "AI改写文案")
            }).show(supportFragmentManager)

            UMEvent.doStatistics(
                "event_pay_dialog_show", mutableMapOf(
                    "from" to "AI改写文案"
                )
            )
            return
        }

        // The coroutine is bound to the activity lifecycle, so leaving the screen cancels the
        // pending request.
        lifecycleScope.launch {
            showLoading("改写中...")
            val res = viewModel.aiWriting(content)
            hideLoading()
            // A null or unsuccessful response keeps the previous result text and shows only a
            // toast.
            if (null != res && res.isSuccess()) {
                binding.tvResult.text = res.data
            } else {
                showShort("AI改写失败，请稍后重试")
            }
        }

    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityAiChangeWritingBinding {
        return ActivityAiChangeWritingBinding.inflate(layoutInflater)
    }
}
