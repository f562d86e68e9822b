/*
 * Runs the launch screen. Once the user has agreed to the privacy prompt, it fetches ad settings,
 * resolves any link or install parameters, and then either shows a splash ad or goes straight to
 * the home or login screen. Control passes from getAdConfig to handleUmLink to loadSplashAd and
 * ends in jumpToMain. A 10-second timer and the forced jump in onResume act as fallbacks. The
 * guide screen, and payment events received over EventBus, return control here and restart
 * loadSplashAd. adConfigInfo, timer and the two flags are shared across all these callbacks.
 */
package com.jaltevel.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.activity.splash.GuideFirstAct
import com.jaltevel.main.advertisement.needShowAd
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.GuideFinishEvent
import com.jaltevel.main.bean.PaySuccessEvent
import com.jaltevel.main.databinding.ActSplashBinding
import com.jaltevel.main.nicedialog.PermissionEvent
import com.jaltevel.main.nicedialog.PrivacyDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.UIUtils
import com.jaltevel.main.viewmodel.AdvViewModel
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.ImmersionBar
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseViewBindingAct<ActSplashBinding>() {

    private val viewModel by viewModels<AdvViewModel>()

    /**
     * Set in onStop, for example when the guide activity covers this one. The next onResume then
     * jumps to main instead of waiting for the splash flow.
     */
    private var mForceGoMain = false
    /**
     * Armed only just before a splash ad is requested. It is cancelled and cleared by jumpToMain
     * and onPause.
     */
    private var timer: Timer? = null

    /**
     * Filled by getAdConfig from a successful, non-empty server result. If the fetch fails it
     * stays empty, and loadSplashAd then finds no splash entry.
     */
    private val adConfigInfo by lazy { arrayListOf<AdConfigInfoItem>() }
    /**
     * Stops onResume from opening a second privacy dialog. It is set right after show() and reset
     * by the dismiss listener.
     */
    private var isShowPrivacyDialog = false

    override fun createViewBinding(layoutInflater: LayoutInflater): ActSplashBinding {
        return ActSplashBinding.inflate(layoutInflater)
    }

    /**
     * A link intent that arrives while this activity is alive goes straight to link handling,
     * without fetching the ad config again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleUmLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before any content is added, so these calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        // A null stored value counts as not agreed. A first launch therefore starts nothing here
        // and waits for the dialog opened from onResume.
        if (SPUtil.getObject(this, "AGREE_PRIVACY") as Boolean? == true) {
            getAdConfig {
                handleUmLink(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val agreePrivacy = SPUtil.getObject(this, "AGREE_PRIVACY") as Boolean?
        if (agreePrivacy == true) {
            // After the activity has been stopped, returning to it skips the rest of the splash
            // flow.
            if (mForceGoMain) {
                jumpToMain()
            }
        } else if (!isShowPrivacyDialog) {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        PrivacyDialog.show(object : PrivacyDialog.OnPrivacyStateListener {
            override fun onPrivacyStateListener(isAgree: Boolean) {
                if (isAgree) {
                    // On agreement, the config is fetched, then a PermissionEvent carrying the
                    // review-mode flag is posted, and link handling starts 2 seconds later.
                    // Refusal closes the activity.
                    getAdConfig {
                        EventBus.getDefault().post(PermissionEvent(SPUtil.isReviewModel(this@SplashActivity)))
                        binding.root.postDelayed({
                            handleUmLink(intent)
                        }, 2000L)
                    }
                } else {
                    finish()
                }
            }

        }).setDismissListener {
            isShowPrivacyDialog = false
        }
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setMargin(40)
            .setOutCancel(false)
            .setShowBottom(false)
            .show(supportFragmentManager)
        // Set immediately, so a later onResume does not open a second dialog while this one is up.
        isShowPrivacyDialog = true
    }

    private fun showSplashAd(csjSplashAd: CSJSplashAd) {
        csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {

            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            }

            // Closing the ad ends the splash flow whatever the close type.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                jumpToMain()
            }
        })
        csjSplashAd.showSplashView(binding.splashContainer)
    }

    /**
     * Goes to home when logged in and to login otherwise, then cancels the fallback timer and
     * finishes. When triggered by the timer, it runs on the Timer's own thread rather than the
     * main thread.
     */
    private fun jumpToMain() {
        if (SPUtil.isLogin()) {
            HomeActivity.startActivity(this)
        } else {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
        timer?.cancel()
        timer = null
        finish()
    }

    /**
     * Runs in lifecycleScope, so it is cancelled when the activity is destroyed. A null result, a
     * failure or an empty list leaves the in-memory list as it was and stores nothing under
     * AD_CONFIG.
     */
    fun getAdConfig(adConfigSuc: (() -> Unit)? = null) {
        this@SplashActivity.lifecycleScope.launch {
            val result = viewModel.getAdConfigInfo()
            // Only a successful, non-empty config is saved; the callback runs either way so the
            // flow moves onward.
            if (result?.isSuccess == true && result.data.isNullOrEmpty().not()) {
                // The one-second pause happens only on the success path, so a failed fetch moves
                // on sooner.
                delay(1000)
                adConfigInfo.clear()
                adConfigInfo.addAll(result.data)
                SPUtil.setValue(
                    this@SplashActivity,
                    "AD_CONFIG",
                    GsonUtils.toJson(adConfigInfo)
                )

            }
            adConfigSuc?.invoke()
        }
    }

    private fun loadSplashAd() {

        // The guide screen opens unless this flag is true or the user is a member. Its finish
        // event returns control through onGuideFinish.
        val showSplashGuide = SPUtil.getObject(this, "CK_SPLASH_GUIDE") as Boolean?

        if (showSplashGuide != true && !SPUtil.isMember()) {
            GuideFirstAct.startActivity(this)
            return
        }

        // Persisted count of rendered splash ads, used to rotate through the splash entries. A
        // missing value counts as 0.
        val showCount = SPUtil.getValue(this, "CK_SPLASH_AD_SHOW_COUNT", Int::class.java) ?: 0
        // 过滤出开屏广告,顺序展示
        val splashAds = adConfigInfo.filter {
            it.position?.trim() == "开屏"
        }

        // Example: with 3 splash entries and showCount 7, 7.mod(3) = 1 selects the second entry.
        // No entries gives null, which needShowAd then judges.
        val item =
            if (splashAds.isNotEmpty()) splashAds[showCount.mod(splashAds.size)] else null
        if (needShowAd(item).not()) {
            // 不满足广告展示条件，直接跳转主页
            jumpToMain()
            return
        }


        // Armed before the request, so a load that never calls back still leaves the screen after
        // 10 seconds.
        timerToHome()


        val tan = TTAdSdk.getAdManager().createAdNative(this)

        // Debug builds always use the fixed code id. Release builds use the chosen entry's trimmed
        // adId, falling back to the same id when it is null. The last argument, 6000, is the load
        // timeout in milliseconds.
        tan.loadSplashAd(
            AdSlot.Builder().setCodeId(if (AppUtils.isAppDebug()) "103495536" else (item?.adId ?: "103495536").trim())
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeight(this))
                .build(), object : TTAdNative.CSJSplashAdListener {
                // The count advances only after a render succeeds, so failed loads keep the same
                // entry for the next launch.
                override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                    showSplashAd(splashAd)

                    SPUtil.setValue(this@SplashActivity, "CK_SPLASH_AD_SHOW_COUNT", showCount + 1)
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                    LogUtils.eTag("tt_ad", "msg : ${error.msg} code : ${error.code}")
                    jumpToMain()
                }

                // Nothing is shown at load time; display waits for onSplashRenderSuccess.
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd) {
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    LogUtils.eTag("tt_ad", "msg : ${error.msg} code : ${error.code}")
                    jumpToMain()
                }

            }, 6000)
    }

    /**
     * Each call replaces the timer reference. The task calls jumpToMain from the Timer's
     * background thread.
     */
    private fun timerToHome() {
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                jumpToMain()
            }
        }
        timer = Timer()
        //10秒后立即执行
        timer?.schedule(task, 10000L)
    }

    /**
     * Review mode bypasses links and ads entirely. Otherwise only a user who is not logged in and
     * whose intent carries data goes through the link SDK; every other case loads the splash ad.
     */
    private fun handleUmLink(intent: Intent?) {
        if (SPUtil.isReviewModel(this)) {
            jumpToMain()
            return
        }
        val listener = object : UMLinkListener {
            override fun onLink(path: String?, params: HashMap<String, String>?) {
                LogUtils.dTag("handle Um", "path : $path param : ${GsonUtils.toJson(params)}")
                // For this path, home starts first. One second later the login activity starts
                // with every link parameter copied in as a string extra, and this activity
                // finishes. The splash ad is skipped.
                if (path == "/main/login") {
                    val targetIntent = Intent(this@SplashActivity, LoginActivity::class.java)
                    if (!params.isNullOrEmpty()) {
                        for (k in params.keys) {
                            targetIntent.putExtra(k, params[k])
                        }
                    }
                    HomeActivity.startActivity(this@SplashActivity)
                    binding.root.postDelayed({
                        startActivity(targetIntent)
                        finish()
                    }, 1000L)
                } else {
                    loadSplashAd()
                }
            }

            override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
                LogUtils.dTag("handle Um", " installParams : ${GsonUtils.toJson(installParams)}")
                LogUtils.dTag("handle Um", " installParams uri: ${GsonUtils.toJson(uri)}")
                // A non-empty uri is passed back through handleUMLinkURI with this same listener,
                // so onLink decides the route.
                if (!uri?.toString().isNullOrEmpty()) {
                    MobclickLink.handleUMLinkURI(this@SplashActivity, uri, this)
                } else {
                    loadSplashAd()
                }
            }

            override fun onError(error: String?) {
                LogUtils.eTag("handle Um", "error :$error")
                loadSplashAd()
            }
        }
        if (intent?.data != null && !SPUtil.isLogin()) {
            // While the flag is unset or false, install parameters are requested once and the flag
            // is recorded. Later launches resolve the intent's URI directly.
            val first = SPUtil.getObject(this, "IS_FIRST_INSTALL") as Boolean?
            if (first != true) {
                MobclickLink.getInstallParams(this, listener)
                SPUtil.setObject(this, "IS_FIRST_INSTALL", true)
                return
            }
            MobclickLink.handleUMLinkURI(this, intent.data, listener)

        } else {
            loadSplashAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Flags that the activity has left the foreground, so the next onResume goes straight to
        // main.
        mForceGoMain = true
    }

    override fun onPause() {
        super.onPause()
        // Stops the fallback from firing in the background. Nothing re-arms it on resume.
        timer?.cancel()
        timer = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideFinish(guideFinishEvent: GuideFinishEvent) {
        // Closes the activities above this one, keeping this one, before restarting the ad flow.
        ActivityUtils.finishToActivity(this, false)
        loadSplashAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuc(castMessage: CastMessage<*>?) {
        // Null messages and any code other than 4160 are ignored.
        castMessage ?: return
        when (castMessage.code) {
            // A paid 4160 is handled the same way as PaySuccessEvent; an unpaid one leaves the paywall up.
            4160 -> if (castMessage.data == "支付成功") {
                ActivityUtils.finishToActivity(this, false)
                loadSplashAd()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aliPaySuc(event: PaySuccessEvent?) {
        event ?: return
        // Same handling as a finished guide: clear the activities above, then run the ad flow.
        ActivityUtils.finishToActivity(this, false)
        loadSplashAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
