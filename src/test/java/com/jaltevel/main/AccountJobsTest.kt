package com.jaltevel.main

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.idle
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.texts
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SignInActivity
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.activity.user.AboutUsAct
import com.jaltevel.main.activity.user.EditUserInfoActivity
import com.jaltevel.main.activity.user.FeedBackActivity
import com.jaltevel.main.activity.user.InviteActivity
import com.jaltevel.main.activity.user.SettingsActivity
import com.jaltevel.main.bean.User
import com.jaltevel.main.fragment.home.HomeChatFrag
import com.jaltevel.main.fragment.home.MineFrag
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.ContactUsDialog
import com.jaltevel.main.nicedialog.InputDialog
import com.jaltevel.main.nicedialog.ReportDialog
import com.jaltevel.main.nicedialog.SignInRuleDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.backend.StandInBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaltevel.main.bean.UserTaskBean
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** The account area: sign-in and point tasks, the Mine tab, invites, settings, feedback and reports. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()

    /**
     * Robolectric gives each test a new application, so it is looked up on every use rather than
     * kept.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Marks consent and the guide as seen, launches the app, expects the login screen and logs in
     * with the given phone and the shared password. The next started screen must be Home.
     */
    private fun home(phone: String = AppRun.PHONE): HomeActivity {
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), phone)
        return nextIs()
    }

    /**
     * Switches to the Mine tab and returns the first MineFrag among Home's top-level fragments; it
     * throws if none was added.
     */
    private fun mine(home: HomeActivity): MineFrag {
        click(home, R.id.tvMine)
        return home.supportFragmentManager.fragments.filterIsInstance<MineFrag>().first()
    }

    /**
     * The stored logged-in user, or null once nothing is stored under "user".
     */
    private fun user() = SPUtil.getObject(app, "user") as User?

    private fun toast(text: String) = runCatching { waitFor { lastToast() == text } }.getOrElse { error("no toast $text; last: ${lastToast()}") }

    /** Types into the InputDialog the screen shows and confirms. */
    private fun input(act: HomeActivity, text: String) = input(dialog<InputDialog>(act), text)

    /**
     * The text is set directly, so empty or blank input reaches the screen's own validation.
     */
    private fun input(d: InputDialog, text: String) {
        d.requireView().findViewById<EditText>(R.id.etContent).setText(text)
        click(d.requireView(), R.id.btnSure)
    }

    /**
     * Waits for the ConformDialog over the activity to show, then taps its positive button.
     */
    private fun confirm(act: androidx.fragment.app.FragmentActivity) = click(dialog<ConformDialog>(act).requireView(), R.id.positiveButton)

    /**
     * Pops the next started intent and gives its class name, or null when nothing was started.
     */
    private fun startedClass(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** A PNG in the device's storage, listed in MediaStore as the picker reads it. */
    private fun pictureOnDevice() {
        // A solid 64×64 PNG is written to the app's external files directory and then registered,
        // so the picker lists it first.
        val f = File(app.getExternalFilesDir(null), "head.png")
        f.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppRun.putMedia(f, "image/png")
    }

    @Test
    fun signInTodayDoTasksAndReadTheRules() {
        val home = home("13800000001")
        val banner = home.findViewById<Banner<*, *>>(R.id.banner)
        // More than three items must be loaded so that adapter position 3, the sign-in entry,
        // exists.
        waitFor("banners") { (banner.adapter?.itemCount ?: 0) > 3 }
        // The jump is made without animation and layout is allowed to run, so the holder at
        // position 3 is bound before it is clicked.
        banner.setCurrentItem(3, false)
        idle()
        ((banner.viewPager2 as ViewPager2).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val sign = nextIs<SignInActivity>()
        val points = sign.findViewById<TextView>(R.id.tvScoreNum)
        // The account shows 100 points before signing in.
        assertEquals("100", points.text)

        click(sign.findViewById<android.view.View>(R.id.titleBar), R.id.setting_txt)
        assertTrue(texts(dialog<SignInRuleDialog>(sign).requireView()).any { it.contains("每天可签到一次") })

        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so today - 1 is today's row in
        // the week list. On a Thursday it is row 3.
        val today = LocalDate.now().dayOfWeek.value
        AppRun.tapItem(sign.findViewById(R.id.rvSignIn), today - 1)
        // This is the reward per weekday, Monday first. On a Thursday, index 3 gives 10, so the
        // points become 110.
        val gain = intArrayOf(5, 5, 5, 10, 5, 5, 20)[today - 1]
        waitFor("points after signing") { points.text == "${100 + gain}" }

        val tasks = sign.findViewById<RecyclerView>(R.id.rvTask)
        // Waits until the named task is loaded, taps its row and gives its action a second of app
        // time.
        fun tap(name: String) {
            @Suppress("UNCHECKED_CAST") val data = (tasks.adapter as BaseQuickAdapter<UserTaskBean, *>).data
            waitFor("task $name") { data.any { it.taskName == name } }
            AppRun.tapItem(tasks, data.indexOfFirst { it.taskName == name })
            idle(1000)
        }
        tap("看激励视频")
        toast(sign.getString(R.string.reword_ad_load_error))
        tap("邀请好友")
        assertEquals(InviteActivity::class.java.name, startedClass())
        tap("给个好评")
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        // After 3.5 s more of app time the review is credited with 10 points on top of the sign-in
        // gain. On a Thursday that is 100 + 10 + 10 = 120.
        idle(3500)
        waitFor("points for the review") { points.text == "${110 + gain}" }
    }

    @Test
    fun mineShowsTheAccountAndItsEntries() {
        val frag = mine(home("13800000001"))
        val id = user()!!.wxUser.uid
        val shown = texts(frag.requireView())
        // The header shows the label, the ID line with the stored uid after a tab, and the version
        // string.
        assertTrue(shown.containsAll(listOf("签到用户", "\tID：$id", "v1.0.0-official")))
        assertTrue(shown.contains(frag.getString(R.string.not_vip)))

        // Gives the account 30 VIP days on the backend. Leaving the tab and coming back reloads
        // Mine, which then shows today plus 30 days as the expiry.
        StandInBackend.setVip(id, 30)
        val home = frag.requireActivity() as HomeActivity
        click(home, R.id.tvHome)
        click(home, R.id.tvMine)
        waitFor("VIP expiry") { texts(frag.requireView()).contains(LocalDate.now().plusDays(30).toString()) }

        // Maps each entry view to the simple name of the screen it must start; opening VIP and
        // buying points lead to the same screen.
        val entries = mapOf(R.id.tvVideoRecord to "GenerateVideoRecordActivity", R.id.tvImageStyleRecord to "AiPhotographyRecordListActivity",
            R.id.tvAudioRecord to "AudioRecordActivity", R.id.tvVideoStyleRecord to "VideoStyleRecordListActivity",
            R.id.tvSetting to "SettingsActivity", R.id.tvFeedBack to "FeedBackActivity", R.id.btnEditUserInfo to "EditUserInfoActivity",
            R.id.btnOpenVip to "BuyVipScoreV2Activity", R.id.btnMineScore to "BuyVipScoreV2Activity", R.id.btnShare to "InviteActivity")
        // Each click is checked against exactly one popped intent, so a stray extra start would
        // fail the next entry's check.
        for ((view, screen) in entries) {
            click(frag.requireView(), view)
            assertEquals(screen, startedClass()?.substringAfterLast('.'))
        }
        // The relaunch must wait until the switch has been stored.
        waitFor("the drawing switch kept") { SPUtil.getObject<String>(app, "CK_AI_DRAW_SWITCH") != null }
        AppRun.launch() // from the next start, Mine shows 我的喜欢 and 同款记录 as the seed's switch says
        val next = mine(nextIs()).requireView()
        // On the relaunched app's Mine tab, both rows are visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.tvMineLike, R.id.tvSameRecord).map { next.findViewById<View>(it).visibility })
    }

    @Test
    fun changeNicknameAndAvatar() {
        val home = home("13800000003")
        val frag = mine(home)
        click(frag.requireView(), R.id.tvNickName)
        // An empty name is refused with the hint toast. The input dialog must still be showing for
        // the second attempt.
        input(home, "")
        toast(frag.getString(R.string.edit_nickname_hint))
        input(home, "新昵称")
        waitFor("new name stored") { user()?.wxUser?.userName == "新昵称" }

        // The picture is stored before the editor opens, so the picker lists it first.
        pictureOnDevice()
        click(frag.requireView(), R.id.btnEditUserInfo)
        val edit = nextIs<EditUserInfoActivity>()
        click(edit, R.id.btnChangeAvatar)
        AppRun.pickNewest()
        // The avatar counts as uploaded once the stored header url ends in .png.
        waitFor("avatar uploaded and stored") { user()?.wxUser?.header?.endsWith(".png") == true }

        click(edit, R.id.btnNickname)
        // The edit screen shows its own InputDialog, so the dialog is looked up on that screen.
        input(dialog<InputDialog>(edit), "再改一次")
        waitFor("name changed from the edit screen") { user()?.wxUser?.userName == "再改一次" }
    }

    @Test
    fun redeemAPointsCode() {
        val home = home()
        val frag = mine(home)
        val before = user()!!.wxUser.useNum
        click(frag.requireView(), R.id.tvScoreCode)
        // A single space counts as empty and gets the hint toast.
        input(home, " ")
        toast(frag.getString(R.string.input_code_hint))
        // STANDIN50 adds 50 points. Switching tabs away and back makes Mine show the new total.
        input(home, "STANDIN50")
        toast(frag.getString(R.string.code_to_score_suc))
        click(home, R.id.tvHome)
        click(home, R.id.tvMine)
        waitFor("points credited") { texts(frag.requireView()).contains("${before + 50}") }
        click(frag.requireView(), R.id.tvScoreCode)
        // A reused code and an unknown code get the same refusal.
        input(home, "STANDIN50")
        toast("兑换码无效或已使用")
        click(frag.requireView(), R.id.tvScoreCode)
        input(home, "NOSUCHCODE")
        toast("兑换码无效或已使用")
    }

    @Test
    fun logOutThenLogInAgainReachesHome() {
        val home = home()
        // Lets Mine's requests finish before the screen is left.
        val mine = mine(home).also { AppRun.settle() }
        click(mine.requireView(), R.id.tvSetting)
        val settings = nextIs<SettingsActivity>()
        AppRun.tapText(settings, "退出登录")
        confirm(settings)
        val login = nextIs<LoginActivity>()
        // The login state is already cleared when the login screen appears.
        assertFalse(SPUtil.isLogin())
        AppRun.accountLogin(login)
        nextIs<HomeActivity>()
        assertTrue(SPUtil.isLogin())
    }

    @Test
    fun anEndedSessionSendsTheUserToLoginOverHome() {
        // Lets Home's startup requests finish before the session is ended.
        home("13800000003").also { AppRun.settle() }
        // The server ends the session, as a logout on another device does.
        (java.net.URL("${AppRun.backend}aizhihui-pro/user/loginout").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Authorization", user()!!.tokenValue) }.inputStream.close()
        // The relaunch reaches Home from the stored login. Its requests then meet the ended
        // session, which opens the login, shows the toast and clears the stored user.
        AppRun.launch()
        nextIs<HomeActivity>()
        val login = nextIs<LoginActivity>()
        toast("请登录")
        assertEquals(null, user())
        // Lets Home's remaining requests fail before the started intents are drained.
        AppRun.settle()
        // Each request that met the ended session opened the login; none opened anything else.
        assertEquals(setOf(LoginActivity::class.java.name), generateSequence { startedClass() }.toSet() + LoginActivity::class.java.name)
        AppRun.accountLogin(login, "13800000003")
        waitFor("logged in again") { SPUtil.isLogin() }
        AppRun.settle()
        assertEquals("the login closes over the Home kept beneath", null, startedClass())
    }

    @Test
    fun settingsShowAboutAgreementsContactAndDeleteTheAccount() {
        val frag = mine(home("13800000002"))
        click(frag.requireView(), R.id.tvSetting)
        val settings = nextIs<SettingsActivity>()
        // The settings screen shows exactly these texts in this order, title first.
        assertEquals(listOf("设置", "关于我们", "注销账号", "联系我们", "退出登录", "隐私协议", "用户协议"), texts(settings.window.decorView))
        click(settings, R.id.aboutUs)
        val about = nextIs<AboutUsAct>()
        assertTrue(texts(about.window.decorView).contains("v1.0.0-official"))
        // Each agreement opens a WebViewActivity that shows its title.
        click(settings, R.id.privacy)
        assertTrue(texts(nextIs<WebViewActivity>().window.decorView).contains("隐私协议"))
        click(settings, R.id.userAgree)
        assertTrue(texts(nextIs<WebViewActivity>().window.decorView).contains("用户协议"))

        click(settings, R.id.contactUs)
        val contact = dialog<ContactUsDialog>(settings).requireView()
        // The contact dialog loads the service id from the backend.
        waitFor("service id") { texts(contact).contains("standin-service") }
        click(contact, R.id.btnCopy)
        // Copying puts the id on the clipboard and then tries to open WeChat, which this device
        // lacks, so the failure toast shows.
        toast("打开微信失败")
        assertEquals("standin-service", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // Deleting the account returns to the login screen. Logging in again with the same phone
        // then never succeeds.
        AppRun.tapText(settings, "注销账号")
        confirm(settings)
        val login = nextIs<LoginActivity>()
        assertFalse(SPUtil.isLogin())
        AppRun.accountLogin(login, "13800000002")
        // Gives about 2 s of app and real time for a login answer. Afterwards the user is still
        // logged out and no screen has started.
        repeat(20) { idle(100); Thread.sleep(50) }
        assertFalse(SPUtil.isLogin())
        assertEquals(null, startedClass())
    }

    @Test
    fun sendFeedback() {
        click(mine(home()).requireView(), R.id.tvFeedBack)
        val feedback = nextIs<FeedBackActivity>()
        // Submitting with no content is refused with a toast.
        click(feedback, R.id.btnSubmit)
        toast("请输入反馈内容")
        feedback.findViewById<EditText>(R.id.etContent).setText("签到页能否加个提醒")
        feedback.findViewById<EditText>(R.id.etPhone).setText("13900000000")
        pictureOnDevice()
        // The add button opens the picker, which returns the picture just stored.
        click(feedback, R.id.ivAdd)
        AppRun.pickNewest()
        Thread.sleep(600) // past the button's debounce
        click(feedback, R.id.btnSubmit)
        toast("提交成功，非常感谢您的反馈")
        // After a successful submit, the feedback screen finishes.
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun inviteFriendsCopiesAndSharesWhereAppsAreMissing() {
        click(mine(home()).requireView(), R.id.btnShare)
        val invite = nextIs<InviteActivity>()
        val code = user()!!.wxUser.invitCode
        // Waits until the screen shows the stored invite code.
        waitFor("invite data") { texts(invite.window.decorView).contains(code) }
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(invite, R.id.cp_invite)
        toast("复制成功")
        assertEquals(code, clip.primaryClip!!.getItemAt(0).text.toString())
        click(invite, R.id.cp_link)
        assertEquals(user()!!.wxUser.inviteUrl, clip.primaryClip!!.getItemAt(0).text.toString())
        // Neither WeChat nor QQ is installed, so each share button shows its install toast.
        click(invite, R.id.share_wx)
        waitFor("no WeChat") { lastToast() == "请先安装微信" }
        click(invite, R.id.share_qq)
        waitFor("no QQ") { lastToast() == "请先安装QQ" }
        AppRun.settle()
        SPUtil.setObject(app, "user", null) // logged out, a copy asks to log in, which returns here: no second Home
        click(invite, R.id.cp_invite)
        confirm(invite)
        AppRun.accountLogin(nextIs<LoginActivity>())
        toast("登录成功")
        idle()
        // Drains every started intent. Home must not be among them, because the login returns to
        // the invite screen.
        val started = generateSequence { startedClass() }.toList()
        assertTrue(started.toString(), HomeActivity::class.java.name !in started)
    }

    @Test
    fun reportChatContent() {
        val home = home()
        click(home, R.id.tvChat)
        val chat = home.supportFragmentManager.fragments.filterIsInstance<HomeChatFrag>().first()
        click(chat.requireView(), R.id.tvReport)
        val report = dialog<ReportDialog>(home).requireView()
        val tags = report.findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowLayout)
        // The report dialog offers six reason tags; the second is chosen before submitting.
        assertEquals(6, tags.childCount)
        tags.getChildAt(1).performClick()
        click(report, R.id.submit)
        toast("举报成功")
    }
}
