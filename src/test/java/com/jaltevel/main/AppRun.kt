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
    fun waitFor(what: String = "condition", timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of app time pass on the main looper. */
    fun idle(ms: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The next activity the app started, created and resumed as the system would. */
    fun next(timeoutMs: Long = 20000): Activity {
        var intent: Intent? = null
        waitFor("an activity to start", timeoutMs) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next started activity, which must be a [T]. */
    inline fun <reified T : Activity> nextIs(timeoutMs: Long = 20000): T {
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

    /** Launches the app from its launcher activity (-Dapplog=1 prints its log). */
    fun launch(): SplashActivity {
        backend
        if (System.getProperty("applog") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        return Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    }

    /** Account login on the login screen the app shows, with the seeded account or the given one. */
    fun accountLogin(login: LoginActivity, phone: String = PHONE, password: String = PASSWORD): AccountLoginAct {
        click(login, R.id.account_login)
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
}
