/*
 * Drives the chat and writing screens end to end under Robolectric through the AppRun helpers:
 * each test signs in, opens a screen, taps views, then polls toasts, adapter data or text until
 * the expected result appears. Chat messages are read from the ChatMsgAdapter behind list_content.
 * The row and tap helpers force a measure and layout so a RecyclerView creates the holder for a
 * position before it is clicked. Tests that change the account's points or membership through
 * StandInBackend put the old value back in a finally block, and AppRun.closeScreens runs after
 * each test.
 */
package com.jaltevel.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.activity.CServiceActivity
import com.jaltevel.main.activity.CreateCompleteActivity
import com.jaltevel.main.activity.CreateFormActivity
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.create.CreateDouYinAct
import com.jaltevel.main.activity.create.CreateOfficeAct
import com.jaltevel.main.activity.create.SearchModelAct
import com.jaltevel.main.activity.tool.AiWritingActivity
import com.jaltevel.main.activity.tool.HomeCreateAct
import com.jaltevel.main.activity.tool.ProhibitedWordsActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.CollectionActivity
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.bean.UpdateUserInfoEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.fragment.home.CreateFrag
import com.jaltevel.main.fragment.home.CreateV2Frag
import com.jaltevel.main.fragment.home.HomeChatFrag
import com.jaltevel.main.fragment.home.HomeToolFrag
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.nicedialog.ReportDialog
import com.jaltevel.main.rvAdapter.ChatMsgAdapter
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** AI chat and writing: the chat tab and screen, writing assistants and templates, hot topics, collections. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    fun closeScreens() = AppRun.closeScreens()


    /** The chat area's own account (its points and membership are changed by these tests). */
    private fun signIn(): HomeActivity {
        // returningUser is set before launch, so the first screen taken by nextIs is
        // LoginActivity. After the account login, HomeActivity must be the next screen.
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), "13800000051")
        return nextIs<HomeActivity>()
    }

    /**
     * Waits on the wall clock, not Robolectric's clock, because the debounce it works around
     * counts real time. For example, pause(600) ends on the first poll made more than 600 ms after
     * the call.
     */
    private fun pause(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitFor { System.currentTimeMillis() > end }
    }

    /** A second tap on a debounced button (500 ms of real time). */
    private fun clickAgain(act: Activity, id: Int) {
        // 600 ms is past the 500 ms debounce, so the second tap is not swallowed as a repeat of
        // the first.
        pause(600)
        click(act, id)
    }

    /**
     * Null adapter data reads as an empty list. The cast fails if list_content holds any adapter
     * other than ChatMsgAdapter.
     */
    private fun msgs(root: View): List<ChatMsg> =
        (root.findViewById<RecyclerView>(R.id.list_content).adapter as ChatMsgAdapter).data ?: emptyList()

    /**
     * i is assigned inside the polled lambda, so the index returned is the one from the poll that
     * succeeded. It is the first type-1 message whose text contains the sent prompt.
     */
    private fun replyTo(root: View, text: String): Int {
        var i = -1
        waitFor("a reply to $text") { i = msgs(root).indexOfFirst { it.type == 1 && it.msg.contains(text) }; i >= 0 }
        return i
    }

    private fun send(root: View, text: String) {
        root.findViewById<EditText>(R.id.msg_edit).setText(text)
        click(root, R.id.msg_btn)
    }

    /**
     * The test window is never laid out on its own, so each poll measures and lays out the list at
     * an exact 1080 by 4000 px. Without this, findViewHolderForAdapterPosition stays null. The
     * layout is repeated on every poll because the data may arrive later. A position that does not
     * fit in 4000 px never gets a holder.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        var h: RecyclerView.ViewHolder? = null
        waitFor("row $pos") {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            h = rv.findViewHolderForAdapterPosition(pos)
            h != null
        }
        // h is non-null here, because waitFor returns only after a poll that found the holder.
        return h!!.itemView
    }

    /**
     * performClick returns false when the row has no click listener, and check then throws
     * IllegalStateException. The 100 ms idle lets the work started by the click run.
     */
    private fun tap(rv: RecyclerView, pos: Int) {
        check(row(rv, pos).performClick())
        AppRun.idle(100)
    }

    /**
     * Each item is cast to AssistItemBean, so this serves both the assistant grid and the search
     * results.
     */
    private fun titles(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as AssistItemBean).title }

    /**
     * commitNow adds the fragment at once over the content view, so requireView works on the next
     * line without idling the looper.
     */
    private fun host(home: HomeActivity, f: Fragment): View {
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f.requireView()
    }

    /**
     * The chat tab counts as ready once its suggestion list rvMsg has at least one item. The first
     * HomeChatFrag in the fragment manager is the one used.
     */
    private fun chatTab(home: HomeActivity): View {
        click(home, R.id.tvChat)
        val root = home.supportFragmentManager.fragments.filterIsInstance<HomeChatFrag>().first().requireView()
        waitFor("suggestions") { (root.findViewById<RecyclerView>(R.id.rvMsg).adapter?.itemCount ?: 0) > 0 }
        pause(800)
        return root
    }

    /**
     * Each !! throws if no user was stored under "user", so this is only called after signIn.
     */
    private fun userId() = SPUtil.getObject<User>(RuntimeEnvironment.getApplication(), "user")!!.wxUser!!.userId!!

    /**
     * Returns null when the clipboard holds nothing.
     */
    private fun clip() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun chatChecksTheTextSendsItAndShowsTheReplyAtTheConfiguredCost() {
        val root = chatTab(signIn())
        send(root, "")
        assertEquals("消息不能为空哟~", lastToast())
        send(root, "教我赌博")
        waitFor("the check") { lastToast() == "您输入的文字有违规词，请修改后重试" }
        assertTrue(msgs(root).none { it.type == 5 })
        send(root, "写一首关于春天的诗")
        assertTrue(msgs(root)[replyTo(root, "写一首关于春天的诗")].msg.contains("共9字"))
        val suggestion = (root.findViewById<RecyclerView>(R.id.rvMsg).adapter as BaseQuickAdapter<*, *>).data[0] as HomeChatBean
        tap(root.findViewById(R.id.rvMsg), 0)
        replyTo(root, suggestion.description!!)
    }

    @Test
    fun outOfPointsOffersThePointsPurchase() {
        val home = signIn()
        val root = chatTab(home)
        val had = StandInBackend.setPoints(userId(), 1)
        try {
            send(root, "你好")
            click(dialog<BuyScoreDialog>(home).requireView(), R.id.btnBuyVip)
            val shop = nextIs<BuyVipScoreV2Activity>()
            // The shop must learn where it was opened from and show points first, and the chat
            // must not add a type-6 message.
            assertEquals("聊天_积分不足", shop.intent.getStringExtra("from"))
            assertTrue(shop.intent.getBooleanExtra("showScoreFirst", false))
            assertTrue(msgs(root).none { it.type == 6 })
        } finally {
            StandInBackend.setPoints(userId(), had)
        }
    }

    @Test
    fun chatMessageIsCopiedCollectedSavedAndReported() {
        val home = signIn()
        val root = chatTab(home)
        val list = root.findViewById<RecyclerView>(R.id.list_content)
        send(root, "介绍一下长城")
        val i = replyTo(root, "介绍一下长城")
        click(row(list, i), R.id.copy_btn)
        assertEquals("复制成功", lastToast())
        assertEquals(msgs(root)[i].msg, clip())
        click(row(list, i), R.id.collect_btn)
        waitFor("collected") { lastToast() == "收藏成功" }
        assertTrue(msgs(root)[i].isCollect)

        // The download path needs this permission granted before the picture is saved to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        send(root, "画一只猫")
        var p = -1
        waitFor("a picture") { p = msgs(root).indexOfFirst { it.type == 3 }; p >= 0 }
        val gallery = File(FileUtil.getGalleryDir(home))
        // Gallery names are snapshotted first, so a saved file is told apart by a name not seen
        // before and a non-zero length.
        val before = gallery.list()!!.toSet()
        click(row(list, p), R.id.download_btn)
        waitFor("the download") { lastToast() == "已下载至相册" }
        waitFor("the picture saved") { gallery.listFiles()!!.any { it.name !in before && it.length() > 0 } }
        StandInBackend.filesGone = true // a picture the server no longer has is not saved as a file
        try {
            val had = gallery.list()!!.toSet()
            click(row(list, p), R.id.download_btn)
            // settle gives the failing download 3 s to finish before the gallery names are
            // compared.
            AppRun.settle(3000)
            assertEquals(had, gallery.list()!!.toSet())
        } finally {
            StandInBackend.filesGone = false
        }

        // Reporting goes through ReportDialog's submit and ends in the 举报成功 toast.
        click(root, R.id.tvReport)
        click(dialog<ReportDialog>(home).requireView(), R.id.submit)
        assertEquals("举报成功", lastToast())
    }

    /**
     * Grid position 1 opens the form. An empty submit must toast and stay on the form, and the
     * keywords then lead to CreateCompleteActivity.
     */
    private fun legacyCreate(keywords: String): CreateCompleteActivity {
        val grid = host(signIn(), CreateFrag()).findViewById<RecyclerView>(R.id.list_view)
        click(row(grid, 1), R.id.layout)
        val form = nextIs<CreateFormActivity>()
        val edit = form.findViewById<EditText>(R.id.create_edit)
        assertEquals("你想写什么样的作文？", edit.hint.toString())
        click(form, R.id.create_btn)
        assertEquals("请输入关键字", lastToast())
        edit.setText(keywords)
        click(form, R.id.create_btn)
        return nextIs<CreateCompleteActivity>()
    }

    @Test
    fun picturesAreDrawnFromAChatMessageInTheChosenSizeAndCount() {
        val done = legacyCreate("大海")
        val root = done.window.decorView
        val i = replyTo(root, "作文，大海")
        // The generate button is laid out hidden (ChatMsgAdapter); its listener is wired.
        click(row(root.findViewById(R.id.list_content), i), R.id.gen_pic_btn)
        // The size and count chooser is a PopupWindow, read through Robolectric's latest one. Size
        // position 1 is picked with a count of 2.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(popup.findViewById(R.id.list_view), 1)
        popup.findViewById<EditText>(R.id.pic_num).setText("2")
        click(popup, R.id.submit)
        waitFor("two pictures") { msgs(root).count { it.type == 3 } == 2 }
        // The two pictures must have different msg values, not one picture added twice.
        assertEquals(2, msgs(root).filter { it.type == 3 }.map { it.msg }.toSet().size)
    }

    @Test
    fun writingTemplateFillsThePromptThatTheChatSends() {
        val home = signIn()
        // The button label includes the points cost, so the costs must be loaded before the form
        // opens. Here the label reads 积分-2.
        waitFor("the points costs") { com.jaltevel.main.utils.getChatUseScoreNum(home) != null }
        val items = host(home, CreateV2Frag.getInstance()).findViewById<RecyclerView>(R.id.rvAssist)
        waitFor("assistants") { titles(items).contains("周报助手") }
        tap(items, titles(items).indexOf("周报助手"))
        val form = nextIs<CreateOfficeAct>()
        assertEquals("立即生成(积分-2)", form.findViewById<TextView>(R.id.btnCreate).text.toString())
        val rows = form.findViewById<RecyclerView>(R.id.rvInput)
        // Rows 0 to 3 are filled in order. Each value lands after its label in the prompt checked
        // below, in the same order.
        listOf("工程师", "上线新版", "修复缺陷", "细致").forEachIndexed { i, s -> row(rows, i).findViewById<EditText>(R.id.etContent).setText(s) }
        // the keyboard leaves room for the first row alone: the others are laid away, their text kept
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        // Text typed into rows that are then laid out of view must still reach the prompt.
        rows.layout(0, 0, 1080, 300)
        click(form, R.id.btnCreate)
        val chat = nextIs<AIChatActivity>()
        val root = chat.supportFragmentManager.fragments.filterIsInstance<HomeChatFrag>().first().requireView()
        val prompt = "岗位：工程师；总结：上线新版；内容：修复缺陷；特征：细致。写一份周报"
        waitFor("the filled prompt") { root.findViewById<EditText>(R.id.msg_edit).text.toString() == prompt }
        click(root, R.id.msg_btn)
        replyTo(root, prompt)
    }

    @Test
    fun assistantsAreBrowsedByCategory() {
        val v = host(signIn(), CreateV2Frag.getInstance())
        val items = v.findViewById<RecyclerView>(R.id.rvAssist)
        waitFor("assistants") { titles(items) == listOf("周报助手", "邮件润色") }
        tap(items, 1)
        assertEquals(253, nextIs<CreateOfficeAct>().intent.getIntExtra("officeId", 0))
        tap(v.findViewById(R.id.rvAssistType), 1)
        waitFor("the second category") { titles(items) == listOf("菜谱推荐") }
        tap(v.findViewById(R.id.rvAssistType), 4)
        waitFor("the empty category") { titles(items).isEmpty() }
        click(v, R.id.etSearch)
        nextIs<SearchModelAct>()
    }

    @Test
    fun assistantsAreSearchedByKeyword() {
        val v = host(signIn(), CreateV2Frag.getInstance())
        click(v, R.id.etSearch)
        val search = nextIs<SearchModelAct>()
        val box = search.findViewById<EditText>(R.id.etSearch)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.idle(100)
        assertEquals("请输入搜索关键字", lastToast())
        val rv = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        box.setText("口播")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("results") { titles(rv) == listOf("抖音口播") }
        tap(rv, 0)
        assertEquals(58, nextIs<CreateDouYinAct>().intent.getIntExtra("officeId", 0))
    }

    @Test
    fun hotCardsOpenHotTopicWritingOrTheChat() {
        // HomeToolFrag, which shows the cards, is hosted nowhere. Its sign button pulses without end, and
        // unpaused frames advance the clock themselves, so a looper idle would never run out of frames.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Card 1 opens AIChatActivity with its prompt already in the message box.
        val cards = host(signIn(), HomeToolFrag.getInstance()).findViewById<RecyclerView>(R.id.rvSpecialTools)
        tap(cards, 1)
        val root = nextIs<AIChatActivity>().supportFragmentManager.fragments.filterIsInstance<HomeChatFrag>().first().requireView()
        waitFor("the card's prompt") { root.findViewById<EditText>(R.id.msg_edit).text.toString() == "给亲友写节日祝福" }
        click(root, R.id.msg_btn)
        replyTo(root, "给亲友写节日祝福")
        // The cards list is tapped again after the chat screen opened. Card 0 passes its
        // HomeCreateBean under specialToolBean.
        tap(cards, 0)
        val act = nextIs<HomeCreateAct>()
        assertEquals("朋友圈文案", act.intent.getParcelableExtra<HomeCreateBean>("specialToolBean")!!.title)
        val samples = act.findViewById<RecyclerView>(R.id.rvSample)
        waitFor("samples") { (samples.adapter?.itemCount ?: 0) == 2 }
        // Creating with no sample chosen only toasts. After a topic and sample 0 are chosen, the
        // repeat tap must wait out the debounce.
        click(act, R.id.btnCreate)
        assertEquals("请选择案例", lastToast())
        act.findViewById<EditText>(R.id.etContent).setText("海边日落")
        tap(samples, 0)
        clickAgain(act, R.id.btnCreate)
        val result = act.findViewById<TextView>(R.id.tvResult)
        waitFor("the text") { result.text.contains("文案写手写一条关于海边日落的旅行朋友圈") }
        act.findViewById<EditText>(R.id.etContent).setText("山间晨雾") // a second topic gives its own text
        clickAgain(act, R.id.btnCreate)
        waitFor("the second text") { result.text.contains("文案写手写一条关于山间晨雾的旅行朋友圈") }
    }

    @Test
    fun customerServiceShowsTheContactsToCopy() {
        // Customer service is reached from the login screen, so no sign-in is needed.
        AppRun.returningUser()
        AppRun.launch()
        click(nextIs<LoginActivity>(), R.id.tvContact)
        val cs = nextIs<CServiceActivity>()
        waitFor("the contacts") { cs.findViewById<TextView>(R.id.wx_txt).text.toString() == "standin-service" }
        assertEquals("10000", cs.findViewById<TextView>(R.id.qq_txt).text.toString())
        click(cs, R.id.copy_qq)
        assertEquals("10000", clip())
        assertEquals("复制成功", lastToast())
    }

    /**
     * The tool is found by its dictValue rather than a fixed position, and the screen it opens is
     * returned untyped for the caller to cast.
     */
    private fun tool(home: HomeActivity, label: String): Activity {
        val rv = home.findViewById<RecyclerView>(R.id.rvTools)
        var i = -1
        waitFor("tool $label") { i = (rv.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as HomeToolBean).dictValue == label }; i >= 0 }
        tap(rv, i)
        return AppRun.next()
    }

    @Test
    fun rewriteIsForMembersAndRewritesTheText() {
        val home = signIn()
        val act = tool(home, "aiznxz") as AiWritingActivity
        click(act, R.id.btnAiOri)
        assertEquals("请输入需要改写的文案", lastToast())
        act.findViewById<EditText>(R.id.etOriContent).setText("今天天气很好，适合出门")
        // A non-member's tap opens BuyVipDialog. Membership is then granted through
        // StandInBackend, and UpdateUserInfoEvent is posted so the app reloads the user until
        // SPUtil.isMember holds.
        val wasVip = SPUtil.isMember()
        if (!wasVip) {
            clickAgain(act, R.id.btnAiOri)
            dialog<BuyVipDialog>(act).dismiss()
            StandInBackend.setVip(userId(), 30)
            EventBus.getDefault().post(UpdateUserInfoEvent())
            waitFor("membership") { SPUtil.isMember() }
        }
        try {
            clickAgain(act, R.id.btnAiOri)
            waitFor("the rewrite") { act.findViewById<TextView>(R.id.tvResult).text.contains("2个要点") }
        } finally {
            // The membership change is undone only when this test made it.
            if (!wasVip) StandInBackend.setVip(userId(), -31)
        }
    }

    @Test
    fun bannedWordCheckListsTheWordsOrGivesTheAllClear() {
        val act = tool(signIn(), "wjccx") as ProhibitedWordsActivity
        val text = act.findViewById<EditText>(R.id.etOriContent)
        val after = act.findViewById<TextView>(R.id.tvAfter)
        click(act, R.id.btnGo)
        assertEquals("请输入需要检测的文案", lastToast())
        text.setText("网上赌博都是诈骗")
        clickAgain(act, R.id.btnGo)
        waitFor("the words") { after.text.toString() == "赌博,诈骗" }
        text.setText("今天天气很好")
        clickAgain(act, R.id.btnGo)
        waitFor("the all clear") { after.text.toString() == "恭喜您，没有检测出违禁词" }
    }

    @Test
    fun collectedAnswersAreListedAndUncollected() {
        val root = chatTab(signIn())
        send(root, "收藏这条回答")
        val i = replyTo(root, "收藏这条回答")
        click(row(root.findViewById(R.id.list_content), i), R.id.collect_btn)
        waitFor("collected") { lastToast() == "收藏成功" }
        val answer = msgs(root)[i].msg
        val act = Robolectric.buildActivity(CollectionActivity::class.java, Intent()).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.list_content)
        var j = -1
        // The collection screen uses the same list_content id, so msgs reads it through the
        // window's decor view.
        waitFor("the collection") { j = msgs(act.window.decorView).indexOfFirst { it.msg == answer }; j >= 0 }
        click(row(list, j), R.id.collect_btn)
        waitFor("uncollected") { lastToast() == "取消收藏" }
        val again = Robolectric.buildActivity(CollectionActivity::class.java, Intent()).setup().get()
        pause(1000)
        assertTrue(msgs(again.window.decorView).none { it.msg == answer })
    }
}
