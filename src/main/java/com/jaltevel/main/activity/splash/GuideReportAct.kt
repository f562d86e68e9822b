/*
 * Shows a report-style guide screen and then sends the user on to the purchase screen if logged
 * in, or to login if not. It fills a styled headline and plays two PAG animations. A simulated
 * progress bar counts up in a coroutine that restarts on every onResume. Leaving the screen
 * happens either when the avatar animation fires onAnimationEnd or when the skip button is tapped,
 * and both paths finish this activity. The listener is attached in onCreate, kept in a field, and
 * removed in onDestroy.
 */
package com.jaltevel.main.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGuideReportBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.image.PagViewListener
import com.jaltevel.main.utils.image.play
import com.jaltevel.main.utils.statistic.UMEvent
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView

class GuideReportAct : BaseViewBindingAct<ActGuideReportBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActGuideReportBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding?.viewStatus).statusBarDarkFont(false).init()
        UMEvent.doStatistics("event_guide_report")

        // The headline is built as two spans with the same 25-unit font size: "99%" in red, then
        // the app name in white.
        SpanUtils.with(binding?.tvUserNum)
            .append("99%").setFontSize(25, true).setForegroundColor(
                ColorUtils.getColor(R.color.color_e42a20)
            )
            .append("的${AppUtils.getAppName()}用户").setForegroundColor(
                ColorUtils.getColor(R.color.white)
            ).setFontSize(25, true).create()
        binding?.pagBg?.play(assets, "pag/ic_guide_report_bg.pag", 3)
        binding?.pagView?.play(assets, "pag/ic_guide_loading_avatar.pag", y = 1)
        // The listener is kept in pagListener so that onDestroy can remove this exact instance.
        pagListener = object : PagViewListener() {

            override fun onAnimationEnd(pag: PAGView?) {
                if (SPUtil.isLogin()) {
                    BuyVipScoreV2Activity.startActivity(
                        this@GuideReportAct, from = "引导页_报告页_结束"
                    )
                } else {
                    LoginActivity.startActivity(this@GuideReportAct, "引导页_报告页_结束")
                }
                // Finishing means back navigation from the next screen does not return to this
                // report.
                finish()
            }
        }.also {
            binding?.pagView?.addListener(it)
        }
        initEvent()
    }

    private fun initEvent() {
        binding?.tvJump?.setOnDebounceClickListener {
            // The skip path routes the same way as the animation end, with a different "from" tag.
            if (SPUtil.isLogin()) {
                BuyVipScoreV2Activity.startActivity(
                    this, from = "引导页_报告页_跳过"
                )
            } else {
                LoginActivity.startActivity(this, "引导页_报告页_跳过")
            }
            finish()
        }
    }

    private var progressJob: Job? = null

    override fun onResume() {
        super.onResume()
        binding?.pagView?.play()
        binding?.pagBg?.play()

        // Resetting the bar and the text before launching means each resume shows a count starting
        // from zero.
        binding?.progress?.setProgress(0)
        binding?.tvPercentage?.text = "0%"
        // Cancelling the previous job stops two loops from writing to the same views after
        // repeated resumes.
        progressJob?.cancel()
        // The lifecycleScope job is cancelled when the activity is destroyed.
        progressJob = lifecycleScope.launch {
            binding?.progress?.setProgress(0)
            val max = binding?.progress?.getMax() ?: 100
            var i = binding?.progress?.getProgress() ?: 0
            // With max 100, i goes 0, 11, 22 … 99 and then 110, which ends the loop. That gives
            // ten updates at 400 ms each, so the last text is "99%". If max is 0, the loop does
            // not run.
            while (i < max) {
                binding?.progress?.setProgress(i)
                binding?.tvPercentage?.text = "${i * 100 / max}%"
                delay(400)
                i += 11
            }
        }
    }

    private var pagListener: PAGView.PAGViewListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops onAnimationEnd from firing on a destroyed activity.
        binding?.pagView?.removeListener(pagListener)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideReportAct::class.java))
        }
    }
}
