package com.jaltevel.main.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.danikula.videocache.LogU
import com.jaltevel.main.R
import com.jaltevel.main.cons.Constants
import com.jaltevel.main.nicedialog.PermissionEvent
import com.jaltevel.main.utils.SPUtil
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.IOException

/**
 * The application: the singleton, the stack of live activities, toasts, and the set-up that waits
 * for the privacy consent.
 */
class App : Application() {

    /** WeChat API registered with the app id; null until the user has agreed to the privacy terms. */
    var mWxApi: IWXAPI? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // ActivityUtils needs its activity tracking even where its own start-up provider is absent.
        Utils.init(this)
        // Record and music downloads use FileDownloader, which must be set up before its first use.
        FileDownloader.setup(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                acts.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                acts.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        EventBus.getDefault().register(this)
        if (SPUtil.getObject(this, "AGREE_PRIVACY") as Boolean? == true) initAfterConsent()
    }

    /**
     * Posted by the splash screen once the user agrees to the privacy terms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyAgreed(event: PermissionEvent) {
        initAfterConsent()
    }

    private fun initAfterConsent() {
        if (mWxApi != null) return
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true).apply {
            registerApp(Constants.WX_APP_ID)
        }
    }

    fun showToast(message: CharSequence?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastView(message: String?) = showViewToast(message, Toast.LENGTH_SHORT)

    fun showLongToastView(message: String?) = showViewToast(message, Toast.LENGTH_LONG)

    /** A toast in the app's own look (R.layout.toast), centred on the screen. */
    @Suppress("DEPRECATION")
    private fun showViewToast(message: String?, duration: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.toast, null)
        view.findViewById<TextView>(R.id.message).text = message
        Toast(this).apply {
            this.view = view
            this.duration = duration
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /** Starts an activity from the application context, outside any task, with [extras]. */
    fun startAct(cls: Class<*>, extras: Bundle) {
        startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras))
    }

    /**
     * Caches whole videos ahead of playback in the app cache; a cached video then plays from its
     * file instead of the network.
     */
    class VideoProxy(private val dir: File) {
        private val client = OkHttpClient()

        private fun cacheFile(url: String) = File(dir, EncryptUtils.encryptMD5ToString(url))

        /** The cached file of [url] when it is complete, else [url] itself. */
        fun getProxyUrl(url: String?): String {
            if (url.isNullOrEmpty()) return ""
            val file = cacheFile(url)
            return if (file.exists()) Uri.fromFile(file).toString() else url
        }

        /** Downloads [url] into the cache unless it is there already or larger than [maxMb] MB. */
        fun preLoad(url: String?, maxMb: Int) {
            if (url.isNullOrEmpty() || cacheFile(url).exists()) return
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogU.e("preload failed: $url ", e)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        val body = it.body
                        if (!it.isSuccessful || body == null || body.contentLength() > maxMb * 1024L * 1024L) return
                        dir.mkdirs()
                        // Written beside the final name, so a half-done file is never played.
                        val part = File.createTempFile(cacheFile(url).name, ".part", dir)
                        part.outputStream().use { output -> body.byteStream().copyTo(output) }
                        part.renameTo(cacheFile(url))
                    }
                }
            })
        }
    }

    object StaticParams {
        private var proxy: VideoProxy? = null

        @JvmStatic
        fun getProxy(context: Context): VideoProxy =
            proxy ?: VideoProxy(File(context.applicationContext.cacheDir, "video-cache")).also { proxy = it }
    }

    companion object {
        @JvmField
        var instance: App? = null

        private val acts = mutableListOf<Activity>()

        /** The application; set before any activity or service runs. */
        @JvmStatic
        fun getInstance(): App = instance!!

        /** The activity opened last and still alive. */
        @JvmStatic
        val topAct: Activity?
            get() = acts.lastOrNull()

        /** Drops an activity from the stack; activities call it as they are destroyed. */
        @JvmStatic
        fun removeAct(activity: Activity) {
            acts.remove(activity)
        }

        /** Closes the activity on top. */
        @JvmStatic
        fun removeTopAct() {
            topAct?.let {
                removeAct(it)
                it.finish()
            }
        }

        /** Closes every open activity. */
        @JvmStatic
        fun killAllAct() {
            acts.toList().forEach { it.finish() }
            acts.clear()
        }
    }
}
