/*
 * Walks the app's startup paths under Robolectric on a 411x891dp screen: privacy consent, the
 * first-run guide, the login forms, Home's tabs, tiles and dialogs, and the update flow. Each test
 * starts after AppRun.forgetEarlierRuns and drives screens with AppRun helpers, taking each
 * started activity in turn with nextIs. Steps that wait on the backend either poll with waitFor or
 * call settle, which alternates main-looper idling with short real sleeps. Two tests change
 * StandInBackend, one stopping it and one setting an update, and restore it in finally so later
 * tests see the default.
 */
package com.jaltevel.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.show
import com.jaltevel.main.AppRun.texts
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.activity.AccountLoginAct
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SplashActivity
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.activity.splash.GuideAgeAct
import com.jaltevel.main.activity.splash.GuideFirstAct
import com.jaltevel.main.activity.splash.GuideFuncAct
import com.jaltevel.main.activity.splash.GuideReportAct
import com.jaltevel.main.activity.splash.GuideSexAct
import com.jaltevel.main.activity.tool.GetRemoveWatermarkActivity
import com.jaltevel.main.activity.tool.SmartMattingActivity
import com.jaltevel.main.activity.tool.video.GenerateVideoAct
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.fragment.home.AiVideoFragment
import com.jaltevel.main.fragment.home.HomeFrag
import com.jaltevel.main.fragment.home.MineFrag
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.HomeVipActivityDialog
import com.jaltevel.main.nicedialog.PrivacyDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.createJump
import com.jaltevel.main.utils.toolJump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/** The start: from the launcher through consent, the first-run guide and login to the home screen (on a phone-sized screen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()

    /**
     * Tests that need a signed-in or returning user set that up themselves after this reset.
     */
    @Before
    fun setUp() = AppRun.forgetEarlierRuns()

    /** Lets the app's requests to the stand-in backend land. */
    private fun settle() = repeat(15) { AppRun.idle(100); Thread.sleep(40) }

    /**
     * single fails the test if Home holds no fragment of the class or more than one.
     */
    private fun fragment(home: HomeActivity, cls: Class<*>) = home.supportFragmentManager.fragments.single { cls.isInstance(it) }

    /** The next screen is the web view showing [title] and loading [url]. */
    private fun web(title: String, url: String) {
        val web = nextIs<WebViewActivity>()
        assertTrue(title in texts(web.window.decorView))
        // lastLoadedUrl is the URL most recently passed to the WebView's load call.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** The next intent the app handed to the system (an activity of another app, e.g. a settings page). */
    private fun systemIntent(): Intent {
        var i: Intent? = null
        // Polls the application's queue of started activities; each call takes the next queued
        // intent.
        waitFor("an intent") { i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        return i!!
    }

    @Test
    fun firstRunGoesThroughConsentGuideAndLoginToHome() {
        val splash = AppRun.launch()
        val privacy = dialog<PrivacyDialog>(splash)
        show(splash)
        click(privacy.requireView(), R.id.btn_agree)
        // Agreeing stores AGREE_PRIVACY as true.
        assertEquals(true, SPUtil.getObject(splash, "AGREE_PRIVACY"))

        click(show(nextIs<GuideFirstAct>()), R.id.btnNextStep)
        click(show(nextIs<GuideSexAct>()), R.id.btnNextStep)
        click(show(nextIs<GuideAgeAct>()), R.id.btnNextStep)
        click(show(nextIs<GuideFuncAct>()), R.id.btnNextStep)
        show(nextIs<GuideReportAct>())

        AppRun.tapText(show(nextIs<LoginActivity>()), "账号登录")
        val account = show(nextIs<AccountLoginAct>())
        account.findViewById<EditText>(R.id.etPhone).setText(AppRun.PHONE)
        account.findViewById<EditText>(R.id.etPassword).setText(AppRun.PASSWORD)
        // flClickView ticks the agreement box, which login requires before it sends anything.
        click(account, R.id.flClickView)
        click(account, R.id.btnLoginNow)
        // On a first run, login lands on the shop; the shop's setting_txt then goes on through the
        // splash to Home.
        val shop = nextIs<BuyVipScoreV2Activity>()
        assertTrue(SPUtil.isLogin())
        settle()
        click(show(shop), R.id.setting_txt)
        show(nextIs<SplashActivity>())
        val home = nextIs<HomeActivity>()
        // The tool grid has loaded once the 短视频去水印 tile text appears.
        waitFor("the tool grid") { "短视频去水印" in texts(home.window.decorView) }
        // The VIP promotion dialog shows on Home first.
        dialog<HomeVipActivityDialog>(home)
        show(home)
        // Each bottom tab is checked by a text its page shows; for example, tvMine shows 我的积分.
        for ((tab, seen) in listOf(R.id.tvChat to "换一换", R.id.tvVideoCreate to "AI绘画", R.id.tvMine to "我的积分")) {
            click(home, tab)
            settle()
            assertTrue(seen in texts(show(home).window.decorView))
        }
    }

    @Test
    fun firstRunGoesOnToTheGuideWhenTheServerCannotBeReached() {
        // Saves the port so the backend restarts on the same address AppRun.backend uses.
        val port = Uri.parse(AppRun.backend).port
        StandInBackend.stop()
        try {
            val splash = AppRun.launch()
            click(dialog<PrivacyDialog>(splash).requireView(), R.id.btn_agree)
            // Even with the backend down, agreeing still leads to the guide.
            nextIs<GuideFirstAct>()
        } finally {
            // Restarted in finally so later tests find the backend running even if this one fails.
            StandInBackend.start(port)
        }
    }

    @Test
    fun consentLinksOpenTheAgreementsAndRefusingClosesTheApp() {
        val splash = AppRun.launch()
        val privacy = dialog<PrivacyDialog>(splash)
        val rule = privacy.requireView().findViewById<TextView>(R.id.tv_rule_two)
        val text = rule.text as Spanned
        // Finds the single clickable span whose text contains the name and fires it, as a tap on
        // that part of the text would.
        fun link(name: String) = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { name in text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.onClick(rule)
        link("用户协议")
        web("用户协议", "https://docs.example/user.html")
        link("隐私政策")
        // The privacy link opens the page titled 隐私协议.
        web("隐私协议", "https://docs.example/privacy.html")

        click(privacy.requireView(), R.id.btn_disagree)
        assertTrue(splash.isFinishing)
        // Disagreeing leaves AGREE_PRIVACY unset (null), not false.
        assertNull(SPUtil.getObject(splash, "AGREE_PRIVACY"))
    }

    @Test
    fun launchGoesPastTheUnfilledSplashAdToHomeOrLogin() {
        // Signed in, with no ad filled, the launch goes straight to Home and finishes the splash.
        AppRun.signIn()
        val splash = AppRun.launch()
        nextIs<HomeActivity>()
        assertTrue(splash.isFinishing)
        AppRun.settle()

        // Logged out, opened from a link: U-Link has no data here, so the start goes on to login.
        SPUtil.removeByKey(splash, "user")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/main/login?invite=I1001"))
        AppRun.launch(link)
        nextIs<LoginActivity>()
        // The launch from the link records IS_FIRST_INSTALL as true.
        assertEquals(true, SPUtil.getObject(splash, "IS_FIRST_INSTALL"))
        // A second launch from the same link still reaches login.
        AppRun.launch(link)
        nextIs<LoginActivity>()
    }

    @Test
    fun guideSkipGoesToLoginOrWhenLoggedInToTheShop() {
        val splash = AppRun.launch()
        click(dialog<PrivacyDialog>(splash).requireView(), R.id.btn_agree)
        click(nextIs<GuideFirstAct>(), R.id.tvJump)
        val login = nextIs<LoginActivity>()
        // The from extra records which guide button opened the login.
        assertEquals("引导页_功能介绍_跳过", login.intent.getStringExtra("from"))
        // Leaving the login unlogged ends the guide; the splash goes on to its (unfilled) ad, then login.
        login.onBackPressedDispatcher.onBackPressed()
        // CK_SPLASH_GUIDE becomes true, so the guide is not shown again.
        assertEquals(true, SPUtil.getObject(splash, "CK_SPLASH_GUIDE"))
        AppRun.accountLogin(nextIs<LoginActivity>())
        nextIs<HomeActivity>()

        // Cleared again so the next launch, now signed in, shows the guide.
        SPUtil.setObject(splash, "CK_SPLASH_GUIDE", false)
        AppRun.launch()
        click(nextIs<GuideFirstAct>(), R.id.btnNextStep)
        click(nextIs<GuideSexAct>(), R.id.tvJump)
        // When signed in, skipping at the sex step opens the shop instead of login.
        assertEquals("引导页_选择性别_跳过", nextIs<BuyVipScoreV2Activity>().intent.getStringExtra("from"))
    }

    @Test
    fun accountLoginChecksItsFieldsAndAWrongPasswordStaysOnTheForm() {
        AppRun.returningUser()
        AppRun.launch()
        AppRun.tapText(nextIs<LoginActivity>(), "账号登录")
        val account = nextIs<AccountLoginAct>()
        // The checks run in order (account, then password, then agreement), and each filled field
        // brings up the next toast.
        click(account, R.id.btnLoginNow)
        waitFor("toast") { lastToast() == "请输入账号" }
        account.findViewById<EditText>(R.id.etPhone).setText(AppRun.PHONE)
        click(account, R.id.btnLoginNow)
        waitFor("toast") { lastToast() == "请输入密码" }
        account.findViewById<EditText>(R.id.etPassword).setText("wrong")
        click(account, R.id.btnLoginNow)
        waitFor("toast") { lastToast() == "请先勾选同意协议" }
        click(account, R.id.flClickView)
        click(account, R.id.btnLoginNow)
        // settle instead of waitFor, because the wrong password gives no new text to poll for.
        settle()
        // The server answers "账号或密码错误"; the form shows nothing and stays.
        assertFalse(SPUtil.isLogin())
        assertFalse(account.isFinishing)
        // The last toast is still the agreement message, so the error reply added no toast.
        assertEquals("请先勾选同意协议", lastToast())
    }

    @Test
    fun weChatQqAndDouyinLoginsNeedTheirAppsWhichAreNotInstalled() {
        AppRun.returningUser()
        AppRun.launch()
        val login = nextIs<LoginActivity>()
        click(login, R.id.wx_login)
        // The agreement check comes before the check for the installed app.
        waitFor("toast") { lastToast() == "请先勾选同意协议" }
        click(login, R.id.flClickView)
        click(login, R.id.wx_login)
        assertEquals("请先安装微信", lastToast())
        click(login, R.id.ivQQLogin)
        assertEquals("请先安装QQ", lastToast())
        click(login, R.id.ivTTLogin)
        assertEquals("请先安装抖音", lastToast())
        assertFalse(SPUtil.isLogin())
    }

    @Test
    fun theAgreementsOpenInTheWebView() {
        AppRun.returningUser()
        AppRun.launch()
        val login = nextIs<LoginActivity>()
        click(login, R.id.privacy)
        // Login's privacy link opens a different page from the consent dialog's.
        web("隐私协议", "https://legal.example/privacy.html")
        AppRun.tapText(login, "账号登录")
        click(nextIs<AccountLoginAct>(), R.id.service)
        web("用户协议", "https://legal.example/user.html")
    }

    @Test
    fun homeShowsTheConfigsAndItsTilesBannersAndTopButtonsOpenTheirScreens() {
        val home = AppRun.signIn()
        // The "dspqsy" tool code opens the watermark tool.
        AppRun.openTool(home, "dspqsy")
        nextIs<GetRemoveWatermarkActivity>()
        assertTrue("短视频去水印" in texts(home.window.decorView))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnAiVideo).visibility)
        click(home, R.id.btnAiVideo)
        nextIs<GenerateVideoAct>()
        click(home, R.id.btnSmartPic)
        nextIs<SmartMattingActivity>()

        // The banner shows seed entries "tools": textVideo, aipy; a tap opens that tool.
        val pager = home.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).viewPager2
        // The banner's ViewPager2 holds a RecyclerView as child 0; tapping the current position
        // taps the banner page on screen.
        AppRun.tapItem(pager.getChildAt(0) as RecyclerView, pager.currentItem)
        // Which tool opens depends on which banner page is current, so either screen passes.
        assertTrue(AppRun.next().javaClass.simpleName in listOf("GenerateVideoAct", "AiAudioActivity"))

        // createJump (its only caller, CreateV2Frag, is hosted nowhere): an assistant of no form class opens the chat.
        createJump(home, AssistClassBean(id = 1, name = "写作"), AssistItemBean(501, "作文助手", "按题目写一篇作文", "你是作文助手。"))
        nextIs<AIChatActivity>()
        // An unknown tool code opens nothing and shows the upgrade toast.
        toolJump(home, "unknownTool", "新工具", false)
        waitFor("toast") { lastToast() == "请升级APP至最新版本后，重试" }
    }

    @Test
    fun thePosterToolSwitchesHomeToItsVideoTab() {
        val home = AppRun.signIn()
        val video = fragment(home, AiVideoFragment::class.java) as AiVideoFragment
        val pager = video.requireView().findViewById<ViewPager2>(R.id.viewpager2)
        // The pager's adapter is set only once the video tabs have loaded.
        waitFor("the video tabs") { pager.adapter != null }
        toolJump(home, "aihb", "AI海报", false)
        AppRun.idle()
        assertTrue(home.findViewById<View>(R.id.tvVideoCreate).isSelected)
        assertFalse(video.isHidden)
        // The seed's third class is aihb, so the pager moves to index 2.
        assertEquals(2, pager.currentItem) // the seed's third class, aihb: DrawVideoFragment
    }

    @Test
    fun theVipPromotionShowsOnceADayAndOpensTheShop() {
        val home = AppRun.signIn()
        val promo = dialog<HomeVipActivityDialog>(home)
        click(promo.requireView(), R.id.ivActivityImg)
        // The from extra records that the shop was opened from Home's promotion.
        assertEquals("首页-活动弹窗", nextIs<BuyVipScoreV2Activity>().intent.getStringExtra("from"))

        AppRun.launch()
        val again = nextIs<HomeActivity>()
        settle()
        // A second launch the same day shows no promotion; settle gives it time to appear if it
        // were going to.
        assertTrue(AppRun.allFragments(again.supportFragmentManager).none { it is HomeVipActivityDialog })
    }

    @Test
    fun unfilledAdsLeaveTheirPlacesHiddenAndTheStartGoesOn() {
        val home = AppRun.signIn()
        dialog<HomeVipActivityDialog>(home)
        // Visiting Mine and then Home makes both fragments' views exist before they are checked.
        click(home, R.id.tvMine)
        click(home, R.id.tvHome)
        for (tab in listOf(HomeFrag::class.java, MineFrag::class.java)) {
            val ad = (fragment(home, tab) as androidx.fragment.app.Fragment).requireView().findViewById<View>(R.id.flAdContainer)
            assertEquals(View.GONE, ad.visibility)
        }
    }

    @Test
    fun updatesAreOfferedDownloadedAndHandedToTheInstaller() {
        // Version 999 with 0 as the second value gives the optional update that the dialog text
        // checks.
        StandInBackend.setUpdate(999, 0)
        try {
            val home = AppRun.signIn()
            val offer = dialog<ConformDialog>(home)
            assertTrue("版本更新" in texts(offer.requireView()))
            click(offer.requireView(), R.id.positiveButton)
            // Without the install permission the app sends the user to allow it, and installs on the way back.
            waitFor("toast") { lastToast() == "请允许安装应用" }
            val ask = systemIntent()
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.action)
            shadowOf(home.packageManager).setCanRequestPackageInstalls(true)
            // The settings result is fed back as if the user returned from it with the permission
            // now granted.
            shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null)
            val install = systemIntent()
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            val apk = File(home.cacheDir, "zhiying/apk/aicreate-999.apk")
            // The downloaded file opens as a zip and holds assets/version.txt.
            ZipFile(apk).use { assertTrue(it.getEntry("assets/version.txt") != null) }

            // A forced update installs, then closes every screen.
            StandInBackend.setUpdate(1000, 1)
            AppRun.launch()
            val home2 = nextIs<HomeActivity>()
            val must = dialog<ConformDialog>(home2)
            assertTrue("版本强制更新" in texts(must.requireView()))
            click(must.requireView(), R.id.positiveButton)
            assertEquals(Intent.ACTION_VIEW, systemIntent().action)
            // The forced update finishes Home after handing the APK to the installer.
            assertTrue(home2.isFinishing)
        } finally {
            // Resets the update so later tests see no offer.
            StandInBackend.setUpdate(0, 0)
            AppRun.forgetEarlierRuns() // leaves no FileProvider paths into this test's data dir
        }
    }

    @Test
    fun backTwiceOnHomeLeavesTheApp() {
        val home = AppRun.signIn()
        // The first back press only shows the toast; the second finishes Home.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        waitFor("toast") { lastToast() == "再次点击回到桌面" }
        assertFalse(home.isFinishing)
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(home.isFinishing)
    }
}
