/*
 * Shows the age step of the guide. It reports that the step was shown, reports each age picked on
 * the wheel, and leaves either by skipping or by moving to the function step. Skipping opens the
 * purchase screen for a logged-in user and the login screen otherwise. Both exits call finish(),
 * so this step does not stay on the back stack.
 */
package com.jaltevel.main.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGuideAgeBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.statistic.UMEvent
import com.gyf.immersionbar.ImmersionBar

//用户年龄选择
class GuideAgeAct : BaseViewBindingAct<ActGuideAgeBinding>() {

    /**
     * Gate for the back key; while this is false, onBackPressed returns without closing the
     * screen.
     */
    private var finishAnimation = false

    override fun createViewBinding(layoutInflater: LayoutInflater): ActGuideAgeBinding {
        return ActGuideAgeBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        UMEvent.doStatistics("event_guide_choose_age")
        initData()
        initEvent()

    }

    private fun initEvent() {
        binding.tvJump.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_jump", mutableMapOf("from" to "引导页_选择年龄_跳过"))
            // The same source label goes to both the skip event and the next screen, so the skip
            // can be traced to this step.
            if (SPUtil.isLogin()) {
                BuyVipScoreV2Activity.startActivity(this, false,"引导页_选择年龄_跳过")
            } else {
                LoginActivity.startActivity(this,  "引导页_选择年龄_跳过")
            }
            finish()
        }
        binding.btnNextStep.setOnDebounceClickListener {
            GuideFuncAct.startActivity(this)
            finish()
        }


        // The picked age is only sent as an event; it is not stored or passed on to the next step.
        binding.wheel.setOnNumberSelectedListener { oldValue, newValue ->
            UMEvent.doStatistics("event_guide_choose_age_value", mutableMapOf("age" to newValue.toString()))

        }

    }

    override fun onBackPressed() {
        if (finishAnimation) {
            super.onBackPressed()
        } else {
            return
        }
    }

    private fun initData() {
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideAgeAct::class.java))
        }
    }
}
