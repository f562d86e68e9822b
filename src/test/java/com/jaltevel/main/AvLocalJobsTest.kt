/*
 * Runs the app's on-device audio and video tools end to end under Robolectric, with real ffmpeg
 * and ffprobe processes on the host both making the input media and checking the output. Each test
 * signs in, creates media files in the public directories with make, taps through screens using
 * AppRun's helpers, and then probes the produced file's streams, duration, pixel colours or saved
 * copy. device() connects the shadow MediaPlayer to ffprobe so the screens see each file's real
 * length and picture size. StandInBackend.filesGone is switched on around steps that must see
 * downloads fail, and it is always switched off again in a finally block.
 */
package com.jaltevel.main

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.idle
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.tool.video.GenerateVideoAct
import com.jaltevel.main.activity.tool.video.VideoPreviewAct
import com.jaltevel.main.fragment.tools.AiVideoRecordFrag
import com.jaltevel.main.fragment.tools.Text2VideoFragment
import com.jaltevel.main.utils.SPUtil
import android.widget.EditText
import android.widget.TextView
import com.jaltevel.main.activity.tool.MusicStitchingAct
import com.jaltevel.main.activity.tool.MusicStitchingResultActivity
import com.jaltevel.main.activity.tool.video.VideoRemoveSoundAct
import com.jaltevel.main.activity.tool.video.VideoStitchingActivity
import com.jaltevel.main.activity.tool.video.VideoStitchingResultActivity
import com.jaltevel.main.fragment.tools.LocalVideoFragment
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.FileUtil
import com.luck.picture.lib2.PictureSelectorActivity
import com.luck.picture.lib2.adapter.base.BaseMediaListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import java.io.File
import android.content.ComponentName
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaltevel.main.activity.tool.video.ChooseBgMusicAct
import com.jaltevel.main.activity.tool.video.VideoAddRemarkAct
import com.jaltevel.main.activity.user.GenerateVideoRecordActivity
import com.jaltevel.main.activity.user.VideoRecordDetailActivity
import com.jaltevel.main.rvAdapter.mine.GenerateVideoRecordAdapter
import com.jaltevel.main.rvAdapter.tools.StitchingVideoAdapter
import com.jaltevel.main.win.LoadingPopup
import com.liulishuo.filedownloader.services.FileDownloadService
import com.yalantis.ucrop.UCropActivity
import org.robolectric.Robolectric

/** Audio and video jobs computed on the device with ffmpeg, on media made with ffmpeg and picked from the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvLocalJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()


    companion object {
        // Reads all of stdout before waitFor, so a large output cannot fill the pipe and stall the
        // process. stderr is discarded, and a non-zero exit throws IllegalStateException with the
        // joined command as its message.
        fun run(vararg cmd: String): ByteArray {
            val p = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()
            return p.inputStream.readBytes().also { check(p.waitFor() == 0) { cmd.joinToString(" ") } }
        }

        // csv=p=0 prints the bare number, so "3.000000" becomes 3.0. Any failure gives 0.0 instead
        // of an exception: a missing tool, a non-zero exit, or text that is not a number.
        fun seconds(path: String) = runCatching {
            String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)).trim().toDouble()
        }.getOrDefault(0.0)

        // Prints one codec_type per stream, for example ["video","audio"] for a clip with sound.
        // Dropping blank lines removes the empty element left by the trailing newline.
        fun streams(path: String) =
            String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", path)).lines().filter { it.isNotBlank() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // These grants let the app and the picker read and write shared storage without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        // The player reads each medium's real length and picture size.
        var player: ShadowMediaPlayer? = null
        // Both lambdas share player. The info provider below writes the picture size into
        // whichever shadow player was created last, so it relies on being asked about that newest
        // player.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        ShadowMediaPlayer.setMediaInfoProvider {
            // The provider gets Robolectric's data source object, whose private dataSource field
            // holds the path or URL string.
            val src = ReflectionHelpers.getField<String>(it, "dataSource")
            // For a video this prints "width,height", for example "160,120". Audio files give no
            // output or fail, so the size check turns the result into null and the sizes stay
            // unset.
            runCatching { String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0", src)) }
                .getOrNull()?.trim()?.split(",")?.takeIf { s -> s.size == 2 }?.let { (w, h) ->
                    ReflectionHelpers.setField(player, "videoWidth", w.toInt())
                    ReflectionHelpers.setField(player, "videoHeight", h.toInt())
                }
            // Converts the duration to milliseconds with no preparation delay, so a 2.0 s file
            // reports 2000.
            ShadowMediaPlayer.MediaInfo((seconds(src) * 1000).toInt(), 0)
        }
    }

    /** A medium made by ffmpeg from [args] into the device's public [dir] and its media store. */
    private fun make(dir: String, name: String, mime: String, vararg args: String): File {
        // The file goes into a public folder such as Music, and the folder is created first. -y
        // lets ffmpeg overwrite an earlier run's file.
        val f = File(Environment.getExternalStoragePublicDirectory(dir), name).apply { parentFile!!.mkdirs() }
        // The caller's args come before the output path, so they act as ffmpeg's input and
        // encoding options.
        run("ffmpeg", "-y", "-v", "error", *args, f.path)
        AppRun.putMedia(f, mime)
        return f
    }

    /**
     * The order matters: the returning-user state is set before launch, and nextIs then expects
     * LoginActivity and after it HomeActivity.
     */
    private fun signIn(phone: String = "13800000041"): HomeActivity {
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), phone)
        return nextIs<HomeActivity>()
    }

    /** The first row of the list, once the list has it. */
    private fun firstRow(rv: RecyclerView): View {
        // The wait fails the test if the adapter never gets a row.
        waitFor("rows") { (rv.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand at 1080 px wide and at most 4000 px tall, so
        // that row 0 has a bound view holder. A row that is not bound would make the lookup null,
        // and the !! would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Searches depth first, root before children, and returns the first view of type cls that ok
     * accepts, or null if there is none.
     */
    private fun <T : View> find(root: View, cls: Class<T>, ok: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(root) && ok(cls.cast(root)!!)) return cls.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, ok)?.let { return it }
        return null
    }

    /** Taps the named media in a picker grid under [root]. */
    private fun choose(root: View, vararg names: String) {
        val rv = root.findViewById<RecyclerView>(com.luck.picture.lib2.R.id.ps_recycler)
        // The grid's media items are searched by displayName. A missing name gives index -1, which
        // is passed to tapItem unchanged.
        val data = (rv.adapter as BaseMediaListAdapter).data
        // Taps happen in the order the names are given.
        names.forEach { n -> AppRun.tapItem(rv, data.indexOfFirst { it.displayName == n }) }
    }

    /** In the picker the app opened: taps the named media and confirms. */
    private fun pick(vararg names: String) {
        // Assumes the picker shows its grid in its first fragment.
        val root = nextIs<PictureSelectorActivity>().supportFragmentManager.fragments.first().requireView()
        choose(root, *names)
        click(root, com.luck.picture.lib2.R.id.ps_tv_complete)
    }

    /** Taps a button guarded against double taps (half a second apart, by the wall clock). */
    private fun tap(root: View, id: Int) {
        // The sleep uses real time, not Robolectric's clock, so two calls to tap are always at
        // least 500 ms apart.
        Thread.sleep(500)
        click(root, id)
    }

    private fun tap(act: Activity, id: Int) = tap(act.window.decorView, id)

    /**
     * Returns null until the player has a data source. Tests poll this to see when a job has put
     * its output into the player.
     */
    private fun playing(act: Activity, id: Int) = act.findViewById<Jzvd>(id).jzDataSource?.currentUrl?.toString()

    @Test
    fun stitchesPickedAudioTracksIntoOneMp3() {
        // The library downloads below need the bound download service.
        downloadService()
        val home = signIn()
        // A 1 s tone and a 2 s tone, so the merged file should last about 3 s.
        val high = make(Environment.DIRECTORY_MUSIC, "high.mp3", "audio/mpeg", "-f", "lavfi", "-i", "sine=f=880:d=1")
        val low = make(Environment.DIRECTORY_MUSIC, "low.mp3", "audio/mpeg", "-f", "lavfi", "-i", "sine=f=220:d=2")
        AppRun.openTool(home, "yppj")
        val act = nextIs<MusicStitchingAct>()
        val library = act.findViewById<RecyclerView>(R.id.recyclerView) // two library tracks that fail to download end the merge
        fun tick(i: Int) = firstRow(library).let { library.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ivSelect).performClick() }
        (0..1).forEach(::tick)
        // Makes the library tracks' downloads fail. The finally block turns this off even if the
        // wait throws, so later steps and tests can download.
        StandInBackend.filesGone = true
        try {
            tap(act, R.id.btnMerge)
            waitFor("the failure") { lastToast() == "音频处理失败" }
            // A null loadingPopup field shows the failure also closed the wait popup.
            assertEquals(null, ReflectionHelpers.getField<LoadingPopup?>(act, "loadingPopup"))
        } finally {
            StandInBackend.filesGone = false
        }
        (0..1).forEach(::tick)
        // The second pass over rows 0 and 1 unticks them, so the merge below counts only the
        // picked track and refuses one.
        tap(act, R.id.setting_txt)
        pick("high.mp3")
        tap(act, R.id.btnMerge)
        assertEquals("请选择至少2个音频", lastToast())

        tap(act, R.id.setting_txt)
        pick("low.mp3")
        tap(act, R.id.btnMerge)
        val result = nextIs<MusicStitchingResultActivity>(60000)
        val out = result.intent.getStringExtra("localMusicPath")!!
        assertEquals(listOf("audio"), streams(out))
        // 1 s + 2 s = 3 s, within 0.2 s, which allows for mp3 padding.
        assertEquals(seconds(high.path) + seconds(low.path), seconds(out), 0.2)

        tap(result, R.id.saveAudio)
        // The gallery copy keeps the output's file name and has its byte length.
        assertEquals(File(out).length(), File(FileUtil.getGalleryDir(result), File(out).name).length())
    }

    @Test
    fun stitchesTwoPickedVideosIntoOne() {
        val home = signIn()
        // Both clips share size, frame rate and pixel format (160x120, 10 fps, yuv420p) and differ
        // only in colour and length.
        make(Environment.DIRECTORY_MOVIES, "red.mp4", "video/mp4", "-f", "lavfi", "-i", "color=red:s=160x120:r=10:d=1", "-pix_fmt", "yuv420p")
        make(Environment.DIRECTORY_MOVIES, "blue.mp4", "video/mp4", "-f", "lavfi", "-i", "color=blue:s=160x120:r=10:d=2", "-pix_fmt", "yuv420p")
        AppRun.openTool(home, "sphc")
        val act = nextIs<VideoStitchingActivity>()
        tap(act, R.id.btnStitching)
        // Tapping with nothing chosen gives the at-least-two toast.
        assertEquals("请选择至少2个视频", lastToast())

        val local = AppRun.allFragments(act.supportFragmentManager).filterIsInstance<LocalVideoFragment>().first()
        choose(local.requireView(), "blue.mp4", "red.mp4")
        tap(act, R.id.btnStitching)
        val result = nextIs<VideoStitchingResultActivity>(60000)
        val out = result.intent.getStringExtra("localVideoPath")!!
        // 1 s + 2 s = 3 s. The inputs have no audio, so the join has only a video stream.
        assertEquals(3.0, seconds(out), 0.2)
        assertEquals(listOf("video"), streams(out))
    }

    @Test
    fun removesTheSoundOfAPickedVideoForMembersOnly() {
        // -shortest ends the clip with its shorter input, so the picture and the sine sound both
        // last 1 s.
        val clip = make(Environment.DIRECTORY_MOVIES, "talk.mp4", "video/mp4",
            "-f", "lavfi", "-i", "testsrc=s=160x120:r=10:d=1", "-f", "lavfi", "-i", "sine=d=1", "-pix_fmt", "yuv420p", "-shortest")
        val home = signIn()
        AppRun.openTool(home, "spqys")
        // As a non-member, tapping add video opens BuyVipDialog instead of the picker.
        val gated = nextIs<VideoRemoveSoundAct>()
        tap(gated, R.id.btnAddVideo)
        AppRun.dialog<BuyVipDialog>(gated)

        StandInBackend.setVip(SPUtil.getUserId(), 30)
        // Visiting the Mine tab makes SPUtil report membership, and the wait below checks that it
        // does.
        click(home, R.id.tvMine)
        waitFor("member") { SPUtil.isMember() }
        AppRun.openTool(home, "spqys")
        val act = nextIs<VideoRemoveSoundAct>()
        tap(act, R.id.btnAddVideo)
        pick("talk.mp4")
        waitFor("the silent copy", 60000) { playing(act, R.id.jzVideo) != null }
        val out = playing(act, R.id.jzVideo)!!
        // The sound stream is gone, while the length stays the clip's to within 0.1 s.
        assertEquals(listOf("video"), streams(out))
        assertEquals(seconds(clip.path), seconds(out), 0.1)
        tap(act, R.id.btnSaveVideo)
        assertEquals("下载成功", lastToast())
        assertEquals(File(out).length(), File(FileUtil.getGalleryDir(act), File(out).name).length())
    }

    /** Home's AI video, text mode: the user asks for a video of [prompt]; the text page once the task is in. */
    private fun textVideoTask(home: HomeActivity, prompt: String): View {
        // Waits for Home's tool list to fill before opening AI video.
        waitFor("home") { (home.findViewById<RecyclerView>(R.id.rvTools).adapter?.itemCount ?: 0) > 0 }
        click(home, R.id.btnAiVideo)
        val text = nextIs<GenerateVideoAct>().supportFragmentManager.fragments.filterIsInstance<Text2VideoFragment>().first().requireView()
        text.findViewById<EditText>(R.id.etContent).setText(prompt)
        // The create tap is made only once the style list has rows.
        waitFor("styles") { (find(text, RecyclerView::class.java)!!.adapter?.itemCount ?: 0) > 0 }
        tap(text, R.id.btnCreateVideo)
        // sucGroup becoming visible is the sign that the backend accepted the task.
        waitFor("task") { text.findViewById<View>(R.id.sucGroup).visibility == View.VISIBLE }
        return text
    }

    @Test
    fun previewsAndStitchesGeneratedVideosFromTheStitchingRecords() {
        downloadService()
        val home = signIn("13800000042")
        // Two text tasks are made, so the records list should end up with two videos.
        val text = textVideoTask(home, "海边的日落")
        text.findViewById<EditText>(R.id.etContent).setText("山间的日出")
        tap(text, R.id.btnCreateVideo)

        AppRun.openTool(home, "sphc")
        val stitch = nextIs<VideoStitchingActivity>()
        find(stitch.window.decorView, TextView::class.java) { it.text.toString() == "AI视频记录" }!!.performClick()
        var records: AiVideoRecordFrag? = null
        // Polls until an AiVideoRecordFrag with a view exists, keeping it in records.
        waitFor("records") { records = stitch.supportFragmentManager.fragments.filterIsInstance<AiVideoRecordFrag>().firstOrNull { it.view != null }; records != null }
        val list = find(records!!.requireView(), RecyclerView::class.java)!!
        // The refresh listener is read by reflection and called directly, as a user's pull would.
        val pull = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(records!!.requireView().findViewById(R.id.swipeRefresh), "mListener")
        // Each poll refreshes, lets 500 ms pass, and stops once the adapter holds both records.
        waitFor("both videos", 60000) { pull.onRefresh(); idle(500); (list.adapter as StitchingVideoAdapter).data.size == 2 }
        click(firstRow(list), R.id.ivPreview)
        val url = playing(nextIs<VideoPreviewAct>(), R.id.jzVideoPlayer)!!
        // The preview plays the backend's URL, and ffprobe finds it longer than 1 s.
        assertTrue(url.startsWith(AppRun.backend) && seconds(url) > 1)

        // The two 4 s records, downloaded and joined losslessly.
        AppRun.tapItem(list, 0)
        AppRun.tapItem(list, 1)
        tap(stitch, R.id.btnStitching)
        val out = nextIs<VideoStitchingResultActivity>(60000).intent.getStringExtra("localVideoPath")!!
        // Two 4 s records give 8 s, within 0.3 s.
        assertEquals(8.0, seconds(out), 0.3)
    }

    /** "red", "blue" or the r,b values of the pixel at [x], [y] of a video's first frame. */
    private fun colour(path: String, x: Int, y: Int) =
        run("ffmpeg", "-v", "error", "-i", path, "-vf", "format=rgb24,crop=1:1:$x:$y", "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
            .map { it.toInt() and 255 }.let { (r, _, b) -> if (r > 200 && b < 60) "red" else if (b > 200 && r < 60) "blue" else "$r,$b" }

    /** The length of a medium's audio stream. */
    private fun audioSeconds(path: String) =
        String(run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=duration", "-of", "csv=p=0", path)).trim().toDouble()

    /** Hands the app FileDownloader's service when it binds it (Robolectric runs no service by itself). */
    private fun downloadService() {
        // Builds the FileDownloader service in this process and returns its binder whenever the
        // app binds that component.
        val dl = FileDownloadService.SeparateProcessService::class.java
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, dl), Robolectric.buildService(dl).create().get().onBind(Intent(app, dl)))
    }

    /** The activity [started] has finished; its result goes back to [caller]. */
    private fun returnResult(caller: Activity, started: Activity) {
        // Robolectric does not send results on its own. Once started is finishing, its result code
        // and data are handed to caller's onActivityResult.
        waitFor("${started.javaClass.simpleName} to finish") { started.isFinishing }
        shadowOf(caller).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    }

    @Test
    fun stampsAPickedCroppedImageOntoAPickedVideo() {
        // A 320x240 blue clip and a 96x64 red picture, so the two colours can be told apart in the
        // output.
        val clip = make(Environment.DIRECTORY_MOVIES, "sea.mp4", "video/mp4", "-f", "lavfi", "-i", "color=blue:s=320x240:r=10:d=2", "-pix_fmt", "yuv420p")
        make(Environment.DIRECTORY_PICTURES, "logo.png", "image/png", "-f", "lavfi", "-i", "color=red:s=96x64", "-frames:v", "1")
        AppRun.openTool(signIn("13800000071"), "spjsy")
        val act = nextIs<VideoAddRemarkAct>()
        tap(act, R.id.btnChooseMusic)
        // The picture button refuses before a video is chosen.
        assertEquals("请先选择视频", lastToast())
        tap(act, R.id.btnAddVideo)
        pick("sea.mp4")
        tap(act, R.id.btnSaveVideo)
        assertEquals("请先选择图片", lastToast())

        tap(act, R.id.btnChooseMusic)
        pick("logo.png")
        returnResult(act, nextIs<UCropActivity>())
        // Waits until the player's source is no longer the picked clip, meaning the stamped copy
        // has replaced it.
        waitFor("the stamped video", 60000) { playing(act, R.id.jzVideo) != clip.path }
        val out = playing(act, R.id.jzVideo)!!
        assertEquals(seconds(clip.path), seconds(out), 0.2)
        // The picture cropped to its centre square (64x64) at the top left, the video beside and below it.
        assertEquals(listOf("red", "blue", "blue"), listOf(colour(out, 32, 32), colour(out, 80, 32), colour(out, 32, 80)))
        tap(act, R.id.btnSaveVideo)
        assertEquals("已保存至相册", lastToast())
        // Passes if any file in the gallery has exactly the output's bytes.
        assertTrue(File(FileUtil.getGalleryDir(act)).listFiles()!!.any { it.readBytes().contentEquals(File(out).readBytes()) })
    }

    @Test
    fun addsPickedMusicToAStitchedVideo() {
        downloadService()
        val home = signIn("13800000072")
        // 1 s red plus 2 s blue give a 3 s join, and beat.mp3 is only 1 s long.
        make(Environment.DIRECTORY_MOVIES, "dawn.mp4", "video/mp4", "-f", "lavfi", "-i", "color=red:s=160x120:r=10:d=1", "-pix_fmt", "yuv420p")
        make(Environment.DIRECTORY_MOVIES, "dusk.mp4", "video/mp4", "-f", "lavfi", "-i", "color=blue:s=160x120:r=10:d=2", "-pix_fmt", "yuv420p")
        make(Environment.DIRECTORY_MUSIC, "beat.mp3", "audio/mpeg", "-f", "lavfi", "-i", "sine=f=440:d=1")
        AppRun.openTool(home, "sphc")
        val stitch = nextIs<VideoStitchingActivity>()
        choose(AppRun.allFragments(stitch.supportFragmentManager).filterIsInstance<LocalVideoFragment>().first().requireView(), "dawn.mp4", "dusk.mp4")
        tap(stitch, R.id.btnStitching)
        val result = nextIs<VideoStitchingResultActivity>(60000)
        // The joined video's URL, before music is added, used to notice when the mix replaces it.
        val video = playing(result, R.id.jzVideoPlayer)!!

        tap(result, R.id.btnChooseMusic)
        val library = nextIs<ChooseBgMusicAct>() // library music that fails to download ends the wait
        AppRun.tapItem(library.findViewById(R.id.recyclerView), 0)
        StandInBackend.filesGone = true
        try {
            // The library track's download fails while the result is being delivered. The wait
            // below ends once the loading popup field is cleared.
            returnResult(result, library)
            waitFor("the wait ended") { ReflectionHelpers.getField<LoadingPopup?>(result, "loadingPopup") == null }
        } finally {
            StandInBackend.filesGone = false
        }
        tap(result, R.id.btnChooseMusic)
        val music = nextIs<ChooseBgMusicAct>()
        tap(music, R.id.setting_txt)
        pick("beat.mp3")
        returnResult(result, music)
        // The player's URL changing marks the end of the mix.
        waitFor("the mix", 60000) { playing(result, R.id.jzVideoPlayer) != video }
        val out = playing(result, R.id.jzVideoPlayer)!!
        // The music, repeated, under the whole video.
        assertEquals(seconds(video), seconds(out), 0.2)
        assertEquals(seconds(video), audioSeconds(out), 0.2)
        tap(result, R.id.btnSaveVideo)
        assertEquals("已保存至相册", lastToast())
    }

    @Test
    fun addsLibraryMusicToAGeneratedVideoRecord() {
        downloadService()
        val home = signIn("13800000072")
        val text = textVideoTask(home, "林间小路")
        tap(text, R.id.btnToVideoRecord)
        val records = nextIs<GenerateVideoRecordActivity>()
        val list = records.findViewById<RecyclerView>(R.id.rvVideoRecord)
        val pull = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(records.findViewById(R.id.swipeRefresh), "mListener")
        // Refreshes by hand until the newest record's taskStatus is "SUCCESS".
        waitFor("the video", 60000) { pull.onRefresh(); idle(500); (list.adapter as GenerateVideoRecordAdapter).data.firstOrNull()?.taskStatus == "SUCCESS" }
        AppRun.tapItem(list, 0)

        val detail = nextIs<VideoRecordDetailActivity>()
        // Waits for the detail player to get the record's video before choosing music.
        waitFor("the video") { playing(detail, R.id.jzvdStd) != null }
        val video = playing(detail, R.id.jzvdStd)!!
        tap(detail, R.id.btnBackgroundMusic)
        // Picks the first entry in the music list.
        AppRun.tapItem(detail.findViewById(R.id.rvMusic), 0)
        waitFor("the mix", 60000) { playing(detail, R.id.jzvdStd) != video }
        val out = playing(detail, R.id.jzvdStd)!!
        // "-shortest" with the picture copied ends a little after the picture (the music's last frames).
        assertEquals(seconds(video), seconds(out), 0.3)
        // The audio stream also matches the video's length, within 0.3 s.
        assertEquals(seconds(video), audioSeconds(out), 0.3)
    }
}
