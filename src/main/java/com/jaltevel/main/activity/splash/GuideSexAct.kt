/*
 * Shows the sex-selection step of the guide. Female starts selected, and tapping either option
 * logs a statistic and keeps exactly one of the two views selected. Next opens GuideAgeAct, while
 * skip logs a jump event and routes to the purchase screen or to login depending on login state.
 * Every exit finishes this screen, and the back key is ignored while finishAnimation stays false.
 */
package com.jaltevel.main.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGuideSexBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.statistic.UMEvent
import com.gyf.immersionbar.ImmersionBar

/**
 * 引导页，选择性别界面
 */
class GuideSexAct : BaseViewBindingAct<ActGuideSexBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActGuideSexBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding?.viewStatus).statusBarDarkFont(false).init()
        UMEvent.doStatistics("event_guide_choose_sex")

        // The choice lives only in the views' selected state and is not passed to GuideAgeAct.
        binding?.tvFemale?.isSelected = true
        binding?.tvMale?.isSelected = false
        initEvent()
    }

    private fun initEvent() {
        binding?.tvJump?.setOnDebounceClickListener {
            // The jump statistic is logged before navigation, with the same "from" tag that is
            // given to the next screen.
            UMEvent.doStatistics("event_guide_jump", mutableMapOf("from" to "引导页_选择性别_跳过"))
            if (SPUtil.isLogin()) {
                BuyVipScoreV2Activity.startActivity(
                    this, from = "引导页_选择性别_跳过"
                )
            } else {
                LoginActivity.startActivity(this, "引导页_选择性别_跳过")
            }
            finish()
        }
        binding?.tvMale?.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_choose_sex_value", mutableMapOf("sex" to "男"))
            // Setting both flags on each tap keeps the two options mutually exclusive.
            binding?.tvMale?.isSelected = true
            binding?.tvFemale?.isSelected = false
        }
        binding?.tvFemale?.setOnDebounceClickListener {
            UMEvent.doStatistics("event_guide_choose_sex_value", mutableMapOf("sex" to "女"))
            binding?.tvMale?.isSelected = false
            binding?.tvFemale?.isSelected = true
        }

        binding?.btnNextStep?.setOnDebounceClickListener {
            // Finishing here means the age step cannot return to this screen with back.
            GuideAgeAct.startActivity(this)
            finish()
        }
    }

    private var finishAnimation = false

    /**
     * Back is swallowed unless finishAnimation is true, and nothing here sets it to true.
     */
    override fun onBackPressed() {
        if (finishAnimation) {
            super.onBackPressed()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideSexAct::class.java))
        }
    }
}
