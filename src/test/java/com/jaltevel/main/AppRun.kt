package com.jaltevel.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jaltevel.backend.StandInBackend
import android.widget.EditText
import com.jaltevel.main.activity.AccountLoginAct
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SplashActivity
import com.jaltevel.main.utils.SPUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Drives the app as a user does, under Robolectric: the real App from the manifest, its screens, and the
 * stand-in backend (started once, the app pointed at it by the aicreate.backend setting).
 */
object AppRun {
    val backend: String by lazy {
        StandInBackend.start().also { System.setProperty("aicreate.backend", it) }
    }

    const val PHONE = "13800000000"
    const val PASSWORD = "standin123"

    /** Runs the main looper, letting time pass, until [done] holds; background work goes on meanwhile. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 60000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of real time pass while the main looper runs, so the requests in flight land. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) idle(100).also { Thread.sleep(10) }
    }

    /** Lets [ms] of app time pass on the main looper. */
    fun idle(ms: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The next activity the app started, created and resumed as the system would. */
    fun next(timeoutMs: Long = 60000): Activity {
        var intent: Intent? = null
        waitFor("an activity to start", timeoutMs) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Destroys the screens this test opened, newest first (an @After of each test class), so that answers still in flight
     * when the test ends reach no live screen: Robolectric runs them between tests or in the next one otherwise.
     */
    fun closeScreens() {
        for (screen in opened.asReversed()) {
            // each step on its own: an observer that throws on the way down (seen: Glide releasing a recycled bitmap) skips no other
            runCatching { screen.pause() }
            runCatching { screen.stop() }
            runCatching { screen.destroy() }
        }
        opened.clear()
    }

    /** The user leaves the app for [ms] of app time with [act] on top (paused, stopped, its state saved), then comes back. */
    fun away(act: Activity, ms: Long) {
        val screen = opened.first { it.get() === act }
        screen.pause().stop().saveInstanceState(android.os.Bundle())
        idle(ms)
        screen.restart().resume()
    }

    /** The user presses back on [act]: it finishes and is destroyed. */
    fun back(act: Activity) {
        act.onBackPressed()
        opened.first { it.get() === act }.pause().stop().destroy()
    }

    /** The next started activity, which must be a [T]. */
    inline fun <reified T : Activity> nextIs(timeoutMs: Long = 60000): T {
        val act = next(timeoutMs)
        check(act is T) { "expected ${T::class.java.simpleName}, got ${act.javaClass.simpleName}" }
        return act
    }

    /** The dialog fragment of type [T] the screen shows, once it is up. */
    inline fun <reified T : DialogFragment> dialog(act: FragmentActivity): T {
        var found: T? = null
        waitFor("dialog ${T::class.java.simpleName}") {
            found = allFragments(act.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    fun allFragments(fm: FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    fun click(root: View, id: Int) {
        val v = root.findViewById<View>(id) ?: error("no view ${root.resources.getResourceEntryName(id)}")
        check(v.performClick()) { "nothing handles a click on ${root.resources.getResourceEntryName(id)}" }
        idle(100)
    }

    fun click(act: Activity, id: Int) = click(act.window.decorView, id)

    /** Taps the words [text] the user reads under [root]: the view showing them, or the row holding them. */
    fun tapText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: error("no \"$text\" shown")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing handles a tap on \"$text\"")
        v.performClick()
        idle(100)
    }

    fun tapText(act: Activity, text: String) = tapText(act.window.decorView, text)

    /** The text of the newest toast, plain or in the app's own toast view. */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        @Suppress("DEPRECATION")
        return (toast.view?.let { texts(it).joinToString(" ") }) ?: ShadowToast.getTextOfLatestToast()
    }

    /** Every text the user sees under [root], in order. */
    fun texts(root: View): List<String> {
        if (!root.isShown && root.parent != null) return emptyList()
        if (root is TextView) return listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }

    /** Marks the first run as done: consent given and the guide seen (what a returning user has). */
    fun returningUser() {
        val app = RuntimeEnvironment.getApplication()
        SPUtil.setObject(app, "AGREE_PRIVACY", true)
        SPUtil.setObject(app, "CK_SPLASH_GUIDE", true)
    }

    /** Launches the app from its launcher activity, or with [intent] (-Dapplog=1 prints its log). */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): SplashActivity {
        backend
        if (System.getProperty("applog") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        if (launchedApp !== app) forgetEarlierRuns().also { launchedApp = app } // once per test
        return Robolectric.buildActivity(SplashActivity::class.java, intent).also { opened += it }.setup().get()
    }

    private var launchedApp: android.app.Application? = null

    /**
     * Unregisters from EventBus what earlier tests left there (Robolectric never destroys their screens, so their
     * subscribers would still answer this test's events), drops sticky events and FileProvider's cached paths (which
     * point into an earlier test's data dir), and FileDownloader's message hand-over: an earlier test's batch, whose UI
     * message the looper reset dropped, blocks every later one, and a download service made after the first takes the
     * app's messages (one JVM holds both sides).
     */
    fun forgetEarlierRuns() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        val app = RuntimeEnvironment.getApplication()
        val subscribers = org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("typesBySubscriber")
            .apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.toList().filter {
            when (it) {
                is Activity -> it.application !== app
                is androidx.fragment.app.Fragment -> it.activity?.application !== app
                is android.app.Application -> it !== app
                else -> false
            }
        }.forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Requests an earlier test left in flight answer now, met with this test's logged-out state (a 401 that
        // opens the login), rather than in the middle of this test.
        settle(800)
        while (shadowOf(app).nextStartedActivity != null) Unit
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(com.liulishuo.filedownloader.MessageSnapshotGate())
        val station = com.liulishuo.filedownloader.FileDownloadMessageStation.getImpl()
        for (f in listOf("waitingQueue", "disposingList")) (station.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(station) as MutableCollection<*>).clear()
    }

    /** Prints what the user sees: the screen's name and texts, then each dialog shown over it. */
    fun <T : Activity> show(act: T): T {
        println("== ${act.javaClass.simpleName}: ${texts(act.window.decorView)}")
        if (act is FragmentActivity) allFragments(act.supportFragmentManager).filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }
            .forEach { println("   [${it.javaClass.simpleName}] ${texts(it.dialog!!.window!!.decorView)}") }
        return act
    }

    /** Account login on the login screen the app shows, with the seeded account or the given one. */
    fun accountLogin(login: LoginActivity, phone: String = PHONE, password: String = PASSWORD): AccountLoginAct {
        tapText(login, "账号登录")
        val account = nextIs<AccountLoginAct>()
        account.findViewById<EditText>(R.id.etPhone)!!.setText(phone)
        account.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        click(account, R.id.flClickView)
        click(account, R.id.btnLoginNow)
        return account
    }

    /** A returning user starts the app, logs in with the seeded account and lands on Home. */
    fun signIn(): HomeActivity {
        returningUser()
        launch()
        accountLogin(nextIs<LoginActivity>())
        return nextIs<HomeActivity>()
    }

    /** Puts [file] on the device as a MediaStore row of type [mime] (what the picker lists) and grants media access. */
    fun putMedia(file: java.io.File, mime: String) {
        val app = RuntimeEnvironment.getApplication()
        if (DeviceMedia.app !== app) DeviceMedia.rows.clear()
        DeviceMedia.app = app
        DeviceMedia.rows += arrayOf<Any?>(DeviceMedia.rows.size + 1L, file.absolutePath, file.name, mime, file.length(), 0, 0, 0, 0)
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** In the picker the app opened, taps the newest medium and confirms. */
    fun pickNewest() {
        val picker = nextIs<com.luck.picture.lib2.PictureSelectorActivity>()
        tapItem(picker.findViewById(com.luck.picture.lib2.R.id.ps_recycler), 0)
        click(picker, com.luck.picture.lib2.R.id.ps_tv_complete)
    }

    /** On Home's first tab, taps the tool of the grid whose key (dictValue) is [key]. */
    fun openTool(home: HomeActivity, key: String) {
        val grid = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTools)
        @Suppress("UNCHECKED_CAST") val tools = grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.jaltevel.main.bean.HomeToolBean, *>
        waitFor("tool $key") { tools.data.any { it.dictValue == key } }
        tapItem(grid, tools.data.indexOfFirst { it.dictValue == key })
    }

    /** Taps the row of a list at an adapter position, once the list has it. */
    fun tapItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        waitFor("list item $position") { (list.adapter?.itemCount ?: 0) > position }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(position) ?: error("row $position not laid out")
        check(row.itemView.performClick()) { "nothing handles a tap on row $position" }
        idle(100)
    }
}

/** The device's MediaStore as the picker reads it: the rows [AppRun.putMedia] added, newest first. */
class DeviceMedia : android.content.ContentProvider() {
    companion object {
        var app: Any? = null
        val rows = mutableListOf<Array<Any?>>()
    }

    override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): android.database.Cursor {
        val kind = uri.pathSegments.firstOrNull { it in listOf("images", "video", "audio") }?.removeSuffix("s")
        return android.database.MatrixCursor(arrayOf("_id", "_data", "_display_name", "mime_type", "_size", "width", "height", "duration", "date_modified"))
            .apply { rows.reversed().filter { (it[3] as String).startsWith("$kind/") }.forEach { addRow(it) } }
    }

    override fun onCreate() = true
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
}
