/*
 * Shows the function-choice step of the guide, where the user toggles four function chips before
 * moving on to the report step. Each chip click reports the chip's visible text and flips its
 * selected state. The selections live only in the views and are not handed to the next screen.
 * Skipping opens the purchase screen when logged in and login otherwise, and each exit finishes
 * this activity.
 */
package com.jaltevel.main.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGuideFuncBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.animation.CommonAnimateHelper
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.statistic.UMEvent
import com.gyf.immersionbar.ImmersionBar

//用户功能选择
class GuideFuncAct : BaseViewBindingAct<ActGuideFuncBinding>() {
    /**
     * Gate for the back key; onBackPressed passes the press on only once this is true.
     */
    private var finishAnimation = false
    private val animHelper by lazy {
        CommonAnimateHelper()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActGuideFuncBinding {
        return ActGuideFuncBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        UMEvent.doStatistics("event_guide_choose_func")
        initEvent()

    }

    private fun initEvent() {
        // Uses the same skip routing as the other guide steps; only the source label differs.
        binding.tvJump.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_jump", mutableMapOf("from" to "引导页_选择功能_跳过"))
            if (SPUtil.isLogin()) {
                BuyVipScoreV2Activity.startActivity(this, false,"引导页_选择功能_跳过")
            } else {
                LoginActivity.startActivity(this,  "引导页_选择功能_跳过")
            }
            finish()
        }

        binding.tvCreate.setOnDebounceClickListener {
            // The event is sent before the toggle and carries only the label, so it fires the same
            // way on select and deselect.
            UMEvent.doStatistics("event_guide_choose_func_value", mutableMapOf("choose" to binding.tvCreate.text.toString()))
            // Flipping isSelected lets a second click undo the choice.
            binding.tvCreate.isSelected = !binding.tvCreate.isSelected
        }

        binding.tvImageRepair.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_choose_func_value", mutableMapOf("choose" to binding.tvImageRepair.text.toString()))
            binding.tvImageRepair.isSelected = !binding.tvImageRepair.isSelected
        }


        binding.tvWatermark.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_choose_func_value", mutableMapOf("choose" to binding.tvWatermark.text.toString()))
            binding.tvWatermark.isSelected = !binding.tvWatermark.isSelected
        }
        binding.tvVideo.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_choose_func_value", mutableMapOf("choose" to binding.tvVideo.text.toString()))
            binding.tvVideo.isSelected = !binding.tvVideo.isSelected

        }

        binding.btnNextStep.setOnDebounceClickListener {
            // The report step is started without any of the chip states.
            GuideReportAct.startActivity(this)
            finish()
        }

    }

    override fun onBackPressed() {
        if (finishAnimation) {
            super.onBackPressed()
        } else {
            return
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideFuncAct::class.java))
        }
    }
}
