package com.jaltevel.main

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.MotionEvent
import android.widget.SeekBar
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.idle
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.texts
import com.jaltevel.main.AppRun.waitFor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.activity.ImagePreviewActivity
import com.jaltevel.main.activity.tool.AiPhotographyActivity
import com.jaltevel.main.activity.user.AiPhotographyRecordListActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.tool.AiAudioActivity
import com.jaltevel.main.activity.tool.video.ChooseBgMusicAct
import com.jaltevel.main.activity.tool.video.ChooseVoiceAct
import com.jaltevel.main.activity.tool.video.DrawVideoAct
import com.jaltevel.main.activity.tool.video.GenDrawVideoResultAct
import com.jaltevel.main.activity.tool.video.GenerateVideoAct
import com.jaltevel.main.activity.tool.video.VideoCreateAct
import com.jaltevel.main.activity.tool.video.VideoDetailAct
import com.jaltevel.main.activity.tool.video.VideoStyleAct
import com.jaltevel.main.activity.user.AudioRecordActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.DrawVideoRecordListActivity
import com.jaltevel.main.activity.user.GenerateVideoRecordActivity
import com.jaltevel.main.activity.user.VideoRecordDetailActivity
import com.jaltevel.main.activity.user.VideoStyleRecordDetailActivity
import com.jaltevel.main.activity.user.VideoStyleRecordListActivity
import com.jaltevel.main.fragment.aiVideo.AiImageDrawFrag
import com.jaltevel.main.fragment.aiVideo.DrawVideoFragment
import com.jaltevel.main.fragment.aiVideo.SpriteFrag
import com.jaltevel.main.fragment.aiVideo.VideoCreateFrag
import com.jaltevel.main.fragment.home.AiVideoFragment
import com.jaltevel.main.fragment.tools.Image2VideoFragment
import com.jaltevel.main.fragment.tools.Text2VideoFragment
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.VideoWaitingDialog
import com.jaltevel.main.view.RoundProgressBar
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.luck.picture.lib2.PictureSelectorActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The audio and video jobs whose result the backend makes: dubbing, AI videos, story videos, and their records. */
@RunWith(RobolectricTestRunner::class)
class AvServerJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()


    /** The device's media store, as the picker reads it: rows of files put there by [putMedia]. */
    class Store : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val cols = arrayOf("_id", "_data", "_display_name", "mime_type", "_size", "width", "height", "duration", "date_modified")
            return MatrixCursor(cols).apply { rows.filter { uri.path!!.startsWith(it.first) }.forEach { addRow(it.second) } }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { val rows = mutableListOf<Pair<String, Array<Any>>>() }
    }

    private fun ffmpeg(vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + args).redirectErrorStream(true).start()
        p.inputStream.readAllBytes()
        check(p.waitFor() == 0) { "ffmpeg ${args.joinToString(" ")}" }
    }

    /** Milliseconds of a media file or URL, as the device's player reports it. */
    private fun probeMs(src: String): Int {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", src).start()
        val out = String(p.inputStream.readAllBytes()).trim()
        p.waitFor()
        return ((out.toDoubleOrNull() ?: 0.0) * 1000).toInt()
    }

    /** The device: a media store for the picker, storage granted, and a player that reads real lengths. */
    private fun device() {
        Store.rows.clear()
        Robolectric.setupContentProvider(Store::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE")
        val app = RuntimeEnvironment.getApplication()
        val dl = FileDownloadService.SeparateProcessService::class.java
        val svc = Robolectric.buildService(dl).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, dl), svc.onBind(Intent(app, dl)))
        ShadowMediaPlayer.setMediaInfoProvider { ds ->
            val src = ds.javaClass.getDeclaredField("dataSource").apply { isAccessible = true }.get(ds) as String
            ShadowMediaPlayer.MediaInfo(probeMs(src), 0)
        }
    }

    /** A file made by ffmpeg put into device storage and the media store. */
    private fun putMedia(name: String, mime: String, vararg args: String): File {
        val f = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name)
        f.parentFile!!.mkdirs()
        ffmpeg(*args, f.absolutePath)
        val kind = mime.substringBefore('/').let { if (it == "image") "images" else it }
        Store.rows.add("/external/$kind/media" to arrayOf(Store.rows.size + 1L, f.absolutePath, name, mime, f.length(), 320, 240,
            probeMs(f.absolutePath).toLong(), System.currentTimeMillis() / 1000))
        return f
    }

    /** In the picker the app opened: tap the first file and confirm. */
    private fun pickFirst() {
        val picker = nextIs<PictureSelectorActivity>()
        tap(picker.findViewById(com.luck.picture.lib2.R.id.ps_recycler), 0)
        click(picker, com.luck.picture.lib2.R.id.ps_tv_complete)
        idle()
    }

    private fun <T : View> find(root: View, cls: Class<T>, ok: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(root) && ok(cls.cast(root)!!)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, ok)?.let { return it }
        return null
    }

    /** Taps row [pos] of the list (or the child view [child] in it). */
    private fun tap(rv: RecyclerView, pos: Int, child: Int = 0) {
        waitFor("row $pos") { (rv.adapter?.itemCount ?: 0) > pos }
        rv.scrollToPosition(pos)
        idle()
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 2400)
        }
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == 0) row else row.findViewById(child)).performClick()
        idle()
    }

    /** Home, tab AI, then the sub-tab [title]; its fragment once shown. */
    private inline fun <reified T : Fragment> aiTab(home: HomeActivity, title: String): T {
        click(home, R.id.tvVideoCreate)
        val ai = home.supportFragmentManager.fragments.filterIsInstance<AiVideoFragment>().first()
        var tab: TextView? = null
        waitFor("tab $title") { tab = find(ai.requireView(), TextView::class.java) { it.text.toString() == title }; tab != null }
        tab!!.performClick()
        var f: T? = null
        waitFor("${T::class.java.simpleName}") { f = ai.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; f != null }
        idle()
        return f!!
    }

    private fun userId() = SPUtil.getUserId()

    /** A returning user logs in with one of this area's accounts (1000 points each) and lands on Home. */
    private fun signIn(phone: String = "13800000031"): HomeActivity {
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), phone)
        return nextIs<HomeActivity>()
    }

    @Test
    fun videoToAnimeStyleIsListedAndDownloadedFromItsRecords() {
        device()
        putMedia("clip.mp4", "video/mp4", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "2", "-c:v", "mpeg4")
        val home = signIn()
        val tab = aiTab<VideoCreateFrag>(home, "AI视频")
        tap(find(tab.requireView(), RecyclerView::class.java)!!, 2)
        val act = nextIs<VideoStyleAct>()
        click(act, R.id.btnCreate)
        assertEquals("请选择视频", lastToast())
        click(act, R.id.ivChooseVideo)
        pickFirst()
        val had = StandInBackend.setPoints(userId(), 100)
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(act, R.id.btnCreate)
        dialog<VideoWaitingDialog>(act)
        idle(15000)
        AppRun.away(act, 10000) // the countdown ends while the app is away: the queue goes on once it is back
        idle(10000)
        assertTrue(AppRun.allFragments(act.supportFragmentManager).none { it is VideoWaitingDialog })
        dialog<BuyScoreDialog>(act).dismiss()
        StandInBackend.setPoints(userId(), had)
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(act, R.id.btnCreate)
        dialog<VideoWaitingDialog>(act)
        idle(25000)
        waitFor("task") { act.findViewById<View>(R.id.sucGroup).visibility == View.VISIBLE }

        click(act, R.id.btnToVideoRecord)
        val list = nextIs<VideoStyleRecordListActivity>()
        val rv = find(list.window.decorView, RecyclerView::class.java)!!
        waitFor("record") { texts(rv).any { it.contains("漫画线条") } }
        Thread.sleep(5000) // the backend makes the video meanwhile
        tap(rv, 0)
        val detail = nextIs<VideoStyleRecordDetailActivity>()
        StandInBackend.filesGone = true // a failed download says so and can be tried again
        try {
            click(detail, R.id.btnDownload)
            waitFor("the failure") { lastToast() == "下载失败" }
        } finally {
            StandInBackend.filesGone = false
        }
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(detail, R.id.btnDownload)
        val saved = File(FileUtil.getGalleryDir(detail), detail.intent.getStringExtra("videoPath")!!.substringAfterLast('/'))
        waitFor("saved") { saved.length() > 0 }
        assertTrue(probeMs(saved.path) >= 1500)
    }

    @Test
    fun sampleVideoOpensTheGeneratorWithItsPrompt() {
        device()
        putMedia("red.png", "image/png", "-f", "lavfi", "-i", "color=red:size=320x240", "-frames:v", "1")
        val home = signIn()
        val tab = aiTab<SpriteFrag>(home, "灵感广场")
        tap(find(tab.requireView(), RecyclerView::class.java)!!, 0)
        val detail = nextIs<VideoDetailAct>()
        assertTrue(texts(detail.window.decorView).contains("清晨的海边，海浪轻拍礁石"))
        click(detail, R.id.btnCreateSame)
        val act = nextIs<GenerateVideoAct>()
        detail.findViewById<cn.jzvd.Jzvd>(R.id.jzVideo).startVideo() // back on the sample, the user plays it and leaves: the player goes with the screen
        AppRun.back(detail)
        assertEquals(null, cn.jzvd.Jzvd.CURRENT_JZVD)
        val frag = act.supportFragmentManager.fragments.filterIsInstance<Image2VideoFragment>().first()
        assertEquals("清晨的海边，海浪轻拍礁石", frag.requireView().findViewById<EditText>(R.id.etContent).text.toString())
        val page = frag.requireView() // the sample's picture cleared is not sent; the user's own picked is
        waitFor("styles") { (page.findViewById<RecyclerView>(R.id.rvModel).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        click(page, R.id.btnClearImg)
        Thread.sleep(600)
        click(page, R.id.btnCreateVideo)
        assertEquals("请选择先图片", lastToast())
        click(page, R.id.ivOriImage)
        pickFirst()
        Thread.sleep(600)
        click(page, R.id.btnCreateVideo)
        waitFor("task") { page.findViewById<View>(R.id.sucGroup).visibility == View.VISIBLE }
        val (video, _) = genVideo(genRecord(page, "清晨的海边，海浪轻拍礁石"))
        val rgb = ProcessBuilder("ffmpeg", "-v", "error", "-i", video, "-frames:v", "1", "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
            .start().inputStream.readAllBytes().map { it.toInt() and 255 }
        assertTrue("the picture's red: $rgb", rgb[0] > 200 && rgb[1] < 60 && rgb[2] < 60)

        VideoCreateAct.startActivity(act) // the swipe-through sample screen: nothing in the app opens it
        val pager = nextIs<VideoCreateAct>()
        val rv = find(pager.window.decorView, RecyclerView::class.java)!!
        waitFor("samples") { (rv.adapter?.itemCount ?: 0) > 0 }
        idle(1000)
        click(pager, R.id.btnCreateSame)
        val again = nextIs<GenerateVideoAct>()
        val frag2 = again.supportFragmentManager.fragments.filterIsInstance<Image2VideoFragment>().first()
        assertEquals("清晨的海边，海浪轻拍礁石", frag2.requireView().findViewById<EditText>(R.id.etContent).text.toString())
    }

    /** J15 from Home's banner (blank text refused; text and voice make a task), then user 21: the record plays and saves as an mp3 as long as the text. */
    @Test
    fun dubbingMakesARecordThatPlaysAndSavesAsMp3() {
        device()
        val home = signIn("13800000061")
        val banner = home.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner)
        waitFor("banners") { (banner.adapter?.itemCount ?: 0) > 2 }
        banner.setCurrentItem(2, false) // the seed's second banner: AI配音
        idle()
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val act = nextIs<AiAudioActivity>()
        assertTrue("生成成功" !in texts(act.window.decorView))
        val input = act.findViewById<EditText>(R.id.etContent)
        input.setText("   ")
        click(act, R.id.btnCreateDub)
        assertEquals("请输入配音内容", lastToast())
        tap(act.supportFragmentManager.fragments.first { it is com.jaltevel.main.fragment.tools.DubClassFrag }.requireView().findViewById(R.id.rvContent), 1)
        val text = "今天天气很好我们一起去公园散步吧" // the field drops an insertion holding punctuation such as "，"
        input.setText(text)
        click(act, R.id.btnCreateDub)
        waitFor("task") { "生成成功" in texts(act.window.decorView) }

        click(act, R.id.btnToAudioList)
        val rv = nextIs<AudioRecordActivity>().findViewById<RecyclerView>(R.id.rvAudioRecord)
        waitFor("record") { texts(rv).contains(text) }
        @Suppress("UNCHECKED_CAST") val row = (rv.adapter as BaseQuickAdapter<AudioRecordBean, *>).data[0]
        waitFor("the dub made and playing", 30000) { // until the backend has made it, a tap says it is still being made
            org.robolectric.shadows.ShadowToast.reset()
            tap(rv, 0, R.id.btnPlay)
            waitFor("an answer") { row.playState == 1 || lastToast() != null }
            row.playState == 1
        }
        StandInBackend.filesGone = true // a failed download puts the row back, so it can be tried again
        try {
            tap(rv, 0, R.id.btnDownload)
            waitFor("the failure") { lastToast() == "下载失败" && row.downloadState == 0 }
        } finally {
            StandInBackend.filesGone = false
        }
        tap(rv, 0, R.id.btnDownload)
        val saved = File(FileUtil.getGalleryDir(rv.context), row.taskId + ".mp3")
        waitFor("saved") { row.downloadState == 2 }
        assertEquals("ID3", String(saved.readBytes(), 0, 3))
        assertTrue(probeMs(saved.path) >= text.length * 100) // speech for every character of the text
    }

    // ---- AI videos from a prompt (J22) or a picture (J23), their records (play, download) and the queue ----

    /** The record list's pull-to-refresh, as the user's pull starts it. */
    private fun genPull(list: GenerateVideoRecordActivity) {
        val cls = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java
        (cls.getDeclaredField("mListener").apply { isAccessible = true }.get(find(list.window.decorView, cls))
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** From the generator page's records button to the detail of the newest record, once its video is made. */
    private fun genRecord(page: View, text: String): VideoRecordDetailActivity {
        click(page, R.id.btnToVideoRecord)
        val list = nextIs<GenerateVideoRecordActivity>()
        val rv = list.findViewById<RecyclerView>(R.id.rvVideoRecord)
        waitFor("the video made", 60000) { genPull(list); idle(300); texts(rv).containsAll(listOf(text, "已完成")) }
        tap(rv, 0)
        return nextIs<VideoRecordDetailActivity>()
    }

    /** The record's video as the detail screen's player has it, and the gallery file a download writes. */
    private fun genVideo(detail: VideoRecordDetailActivity): Pair<String, File> {
        val player = detail.findViewById<cn.jzvd.JzvdStd>(R.id.jzvdStd)
        waitFor("the player set up") { player.jzDataSource != null }
        val url = player.jzDataSource.currentUrl.toString()
        return url to File(FileUtil.getGalleryDir(detail), url.substringAfterLast('/'))
    }

    /** The generator page [T] of the AI-video card at [pos] on Home's AI tab. */
    private inline fun <reified T : Fragment> genPage(home: HomeActivity, pos: Int): Pair<GenerateVideoAct, View> {
        tap(find(aiTab<VideoCreateFrag>(home, "AI视频").requireView(), RecyclerView::class.java)!!, pos)
        val act = nextIs<GenerateVideoAct>()
        return act to act.supportFragmentManager.fragments.filterIsInstance<T>().first().requireView()
    }

    @Test
    fun genVideoFromTextQueuesANonMemberThenIsPlayedAndSavedFromTheRecords() {
        device()
        val (act, page) = genPage<Text2VideoFragment>(signIn("13800000081"), 0)
        click(page, R.id.btnCreateVideo)
        assertEquals("请输入视频画面的描述", lastToast())
        page.findViewById<EditText>(R.id.etContent).setText("夜晚的城市灯火")
        tap(page.findViewById(R.id.rvModel), 2) // 水彩, a members' style
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(page, R.id.btnCreateVideo)
        val waiting = dialog<VideoWaitingDialog>(act).dialog!!.window!!.decorView
        assertTrue(texts(waiting).any { it.startsWith("前方还有") })
        val ring = waiting.findViewById<RoundProgressBar>(R.id.progress)
        waitFor("the ring's progress") { ring.getProgress() > 0 }
        ring.draw(Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)))
        click(waiting, R.id.btnOpenVip)
        nextIs<BuyVipScoreV2Activity>()
        idle(25000) // the queue's countdown, then the video is asked for
        waitFor("task") { page.findViewById<View>(R.id.sucGroup).visibility == View.VISIBLE }

        val detail = genRecord(page, "夜晚的城市灯火,使用水彩风格")
        val (url, saved) = genVideo(detail)
        assertEquals(4000.0, probeMs(url).toDouble(), 200.0)
        StandInBackend.filesGone = true // a failed download says so and can be tried again
        try {
            click(detail, R.id.btnDownload)
            click(dialog<BuyVipDialog>(detail).dialog!!.window!!.decorView, R.id.btnOption)
            waitFor("the failure") { lastToast() == "下载失败" }
        } finally {
            StandInBackend.filesGone = false
        }
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(detail, R.id.btnDownload)
        click(dialog<BuyVipDialog>(detail).dialog!!.window!!.decorView, R.id.btnOption) // a non-member saves the original
        waitFor("saved") { saved.length() > 0 }
        assertEquals(probeMs(url), probeMs(saved.path))
    }

    @Test
    fun genVideoFromAPictureIsMadeOfItForAMember() {
        device()
        putMedia("red.png", "image/png", "-f", "lavfi", "-i", "color=red:size=320x240", "-frames:v", "1")
        val home = signIn("13800000082")
        StandInBackend.setVip(userId(), 30)
        click(home, R.id.tvMine)
        waitFor("member") { SPUtil.isMember() }
        val (act, page) = genPage<Image2VideoFragment>(home, 1)
        click(page, R.id.btnCreateVideo)
        assertEquals("请选择先图片", lastToast())
        click(page, R.id.ivOriImage)
        pickFirst()
        Thread.sleep(600) // the button ignores a second tap within 500 ms
        click(page, R.id.btnCreateVideo)
        assertEquals("请输入视频画面的描述", lastToast())
        page.findViewById<EditText>(R.id.etContent).setText("红色的晚霞")
        tap(page.findViewById(R.id.rvModel), 2) // 水彩: no queue for a member
        val had = StandInBackend.setPoints(userId(), 0)
        Thread.sleep(600)
        click(page, R.id.btnCreateVideo)
        dialog<BuyScoreDialog>(act).dismiss()
        StandInBackend.setPoints(userId(), had)
        Thread.sleep(600)
        click(page, R.id.btnCreateVideo)
        waitFor("task") { page.findViewById<View>(R.id.sucGroup).visibility == View.VISIBLE }
        assertTrue(AppRun.allFragments(act.supportFragmentManager).none { it is VideoWaitingDialog })

        val detail = genRecord(page, "红色的晚霞,使用水彩风格")
        val (_, saved) = genVideo(detail)
        click(detail, R.id.btnDownload) // a member saves at once
        waitFor("saved") { saved.length() > 0 }
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", saved.path, "-frames:v", "1", "-vf", "scale=1:1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start()
        val rgb = p.inputStream.readAllBytes().map { it.toInt() and 255 }
        assertTrue("the picture's red: $rgb", rgb[0] > 200 && rgb[1] < 60 && rgb[2] < 60)
    }

    /** The loudest sample of a media file's audio, in dB (-91 is silence). */
    private fun maxDb(path: String): Double {
        val p = ProcessBuilder("ffmpeg", "-i", path, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start()
        return Regex("max_volume: (-?[\\d.]+) dB").find(String(p.inputStream.readAllBytes()))?.groupValues?.get(1)?.toDouble() ?: 0.0
    }

    @Test
    fun storyVideoIsTheTopicsPicturesTimedToTheDubWithMusic() {
        device()
        val home = signIn("13800000091")
        val tab = aiTab<DrawVideoFragment>(home, "AI海报")
        tap(find(tab.requireView(), RecyclerView::class.java)!!, 0)
        val act = nextIs<DrawVideoAct>()
        click(act, R.id.btnCreate)
        assertEquals("请输入内容", lastToast())
        act.findViewById<EditText>(R.id.etContent).setText("小兔子在森林里找到一颗星星。它把星星送回了天空，夜晚变得更亮了。")
        click(act, R.id.btnCreate)
        assertEquals("请选择配音", lastToast())
        click(act, R.id.btnChooseVoice)
        val voice = nextIs<ChooseVoiceAct>()
        tap(voice.findViewById(R.id.rvContent), 1)
        click(voice, R.id.btnCreateDub)
        shadowOf(act).receiveResult(voice.intent, shadowOf(voice).resultCode, shadowOf(voice).resultIntent)
        click(act, R.id.btnChooseBgMusic)
        val music = nextIs<ChooseBgMusicAct>()
        tap(music.findViewById(R.id.recyclerView), 0)
        shadowOf(act).receiveResult(music.intent, shadowOf(music).resultCode, shadowOf(music).resultIntent)
        assertTrue(texts(act.window.decorView).containsAll(listOf("沉稳男声", "晨光")))
        val own = putMedia("tune.mp3", "audio/mpeg", "-f", "lavfi", "-i", "sine=f=440:d=2") // then the user's own music
        val (size, ms) = own.length() to probeMs(own.path)
        click(act, R.id.btnChooseBgMusic)
        val mine = nextIs<ChooseBgMusicAct>()
        click(mine, R.id.setting_txt)
        pickFirst()
        shadowOf(act).receiveResult(mine.intent, shadowOf(mine).resultCode, shadowOf(mine).resultIntent)
        assertTrue("tune.mp3" in texts(act.window.decorView))

        val had = StandInBackend.setPoints(userId(), 0)
        click(act, R.id.btnCreate)
        dialog<BuyScoreDialog>(act).dismiss()
        StandInBackend.setPoints(userId(), had)
        StandInBackend.filesGone = true // pictures that fail to download end the wait
        try {
            click(act, R.id.btnCreate)
            waitFor("the failure", 120000) { lastToast() == "生成失败，请稍候重试" }
        } finally {
            StandInBackend.filesGone = false
        }
        click(act, R.id.btnCreate)
        val result = nextIs<GenDrawVideoResultAct>(120000)
        val video = result.intent.getStringExtra("videoPath")!!
        val dubMs = probeMs(result.intent.getStringExtra("dubPath")!!)
        assertTrue("video ${probeMs(video)} ms, dub $dubMs ms", Math.abs(probeMs(video) - dubMs) < 300 && dubMs > 3000)
        assertTrue(maxDb(video) > -30)
        assertEquals(listOf(size, ms, false), listOf(own.length(), probeMs(own.path), File(own.path + ".src").exists())) // the user's file as it was
        val sliders = listOf(R.id.sbBgVolume, R.id.sbVolume).map { result.findViewById<SeekBar>(it) }
        assertEquals(listOf(256, 256), sliders.map { it.progress }) // the levels the video was made with
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) sliders[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 0f, 0f, 0))
        dialog<com.jaltevel.main.win.LoadingPopup>(result) // the music at 0: the rebuild keeps the dub at its level
        waitFor("rebuild", 60000) { AppRun.allFragments(result.supportFragmentManager).none { it is com.jaltevel.main.win.LoadingPopup && it.dialog?.isShowing == true } }
        assertEquals(listOf(0, 256), sliders.map { it.progress })
        assertTrue(maxDb(video) > -30)

        click(act, R.id.setting_txt)
        val records = nextIs<DrawVideoRecordListActivity>() // the user's style-transfer records: none for this user
        waitFor("records") { find(records.window.decorView, RecyclerView::class.java)!!.adapter!!.itemCount == 1 } // the empty view
    }
}
