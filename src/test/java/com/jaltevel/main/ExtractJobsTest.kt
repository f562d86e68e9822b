/*
 * Drives the link and local-file extraction tools under Robolectric. Each test signs in through
 * AppRun and opens a tool by its key. The watermark and Xiaohongshu tests paste a link and start
 * extraction. They then check playback, the clipboard and gallery saves, and savedToGallery
 * compares saved files byte for byte with what each URL serves. The local-file tests build a
 * spoken video with espeak-ng and ffmpeg, or a PNG with drawn text, register it and pick it in the
 * tool. They then assert on the text returned. storage runs before every test to mount external
 * storage and grant the storage permissions.
 */
package com.jaltevel.main

import android.Manifest
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.tapItem
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.tool.GetArticleActivity
import com.jaltevel.main.activity.tool.GetRemoveWatermarkActivity
import com.jaltevel.main.activity.tool.RemoveWatermarkAct
import com.jaltevel.main.activity.tool.ShortVideoArticleActivity
import com.jaltevel.main.activity.tool.XHSRemoveWatermarkActivity
import com.jaltevel.main.fragment.tools.XHSImageFragment
import com.jaltevel.main.fragment.tools.XHSLiveFragment
import com.jaltevel.main.fragment.tools.XHSTextFragment
import com.jaltevel.main.rvAdapter.tools.RemoveWatermarkResultAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.net.URL

/** Link and text extraction: watermark-free videos and image sets, Xiaohongshu notes, speech and text of local files. */
@RunWith(RobolectricTestRunner::class)
class ExtractJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()


    @Before
    fun storage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * listFiles gives null when the Camera folder does not exist yet, and orEmpty turns that into
     * an empty list so waits keep polling.
     */
    private fun gallery(): List<File> =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles()?.toList().orEmpty()

    /** Waits until the gallery holds a copy of each of [urls], and the media scan was asked for them. */
    private fun savedToGallery(vararg urls: String) {
        // toASCIIString percent-encodes any non-ASCII characters before URL fetches the expected
        // bytes.
        val want = urls.map { URL(java.net.URI(it).toASCIIString()).readBytes() }
        waitFor("files in the gallery, scanned") {
            // A URL counts only when some gallery file has exactly its bytes and that file's path
            // was passed to the media scanner. File names and order do not matter.
            want.all { w -> gallery().any { it.readBytes().contentEquals(w) && it.path in ShadowMediaScannerConnection.getSavedPaths() } }
        }
    }

    /**
     * Returns right after the extract tap without waiting. The default argument signs in again on
     * each call, so a test that uses several tools passes its one Home.
     */
    private fun removeWatermark(card: Int, link: String, home: HomeActivity = AppRun.signIn()): RemoveWatermarkAct {
        AppRun.openTool(home, "dspqsy")
        tapItem(nextIs<GetRemoveWatermarkActivity>().findViewById(R.id.rvType), card)
        val act = nextIs<RemoveWatermarkAct>()
        act.findViewById<EditText>(R.id.etUrl).setText(link)
        click(act, R.id.btnTakeMaterial)
        return act
    }

    @Test
    fun shortVideoLinkGivesTheCleanVideoToPlayCopyAndSave() {
        val act = removeWatermark(0, "看看这个 https://video.example/s/sunrise 复制打开")
        // Polls for takeVideoMaterial, since extraction finishes after the tap.
        waitFor("the clean video") { act.takeVideoMaterial != null }
        val url = act.takeVideoMaterial!!.resourceUrl!!
        // The player's data source must be the same URL the copy button and save use below.
        assertEquals(url, act.binding.jzVideo.jzDataSource.currentUrl)
        click(act, R.id.btnCopyUrl)
        assertEquals(url, ClipboardUtils.getText().toString())
        click(act, R.id.btnSave)
        savedToGallery(url)
    }

    @Test
    fun imageSetLinkShowsItsImagesToSelectAndSave() {
        val act = removeWatermark(1, "https://clip.example/n/notes")
        val grid = act.findViewById<RecyclerView>(R.id.rvResult)
        val images = grid.adapter as RemoveWatermarkResultAdapter
        waitFor("the images") { images.data.size == 2 }
        click(act, R.id.btnSave)
        // With nothing selected, save shows a toast telling the user to select first.
        assertEquals("请先选中需要下载的图片", lastToast())
        tapItem(grid, 1)
        click(act, R.id.btnSave)
        savedToGallery(images.data[1].imageUrl!!)
        click(act, R.id.btnSelectAll)
        assertTrue(images.data.all { it.isSelected })
    }

    @Test
    fun wrongLinksShowWhatTheScreensShow() {
        val home = AppRun.signIn()
        // A single space counts as no link and gets the paste prompt.
        val act = removeWatermark(0, " ", home)
        assertEquals("请先粘贴链接", lastToast())
        val field = act.findViewById<EditText>(R.id.etUrl)
        field.setText("https://other.example/v/1")
        Thread.sleep(600)
        click(act, R.id.btnTakeMaterial)
        // A host the tool does not support gets the supported-platform tip rather than a parse
        // error.
        waitFor("the platform tip") { lastToast() == "请查看温馨提示，确保是支持的平台" }
        field.setText("https://video.example/s/unknown")
        Thread.sleep(600)
        click(act, R.id.btnTakeMaterial)
        // A supported host with an unknown note gets the parse-failure toast.
        waitFor("the parse error") { lastToast() == "解析失败" }
        field.setText("https://clip.example/n/notes") // an image set has no video to take
        Thread.sleep(600)
        click(act, R.id.btnTakeMaterial)
        waitFor("nothing to download") { lastToast() == "没有获取到可以下载的内容" }

        AppRun.openTool(home, "xhsqsy")
        val xhs = nextIs<XHSRemoveWatermarkActivity>()
        xhs.findViewById<EditText>(R.id.etUrl).setText("https://clip.example/n/unknown")
        click(xhs, R.id.btnTakeMaterial)
        // On the Xiaohongshu screen, an unknown note gets the retry hint instead.
        waitFor("the retry hint") { lastToast() == "若链接中有图集，请重试" }
    }

    @Test
    fun xiaohongshuNoteGivesImagesTextAndLivePhotos() {
        AppRun.openTool(AppRun.signIn(), "xhsqsy")
        val act = nextIs<XHSRemoveWatermarkActivity>()
        act.findViewById<EditText>(R.id.etUrl).setText("https://clip.example/n/notes")
        click(act, R.id.btnTakeMaterial)
        // single() fails unless exactly one image fragment is attached.
        val images = AppRun.allFragments(act.supportFragmentManager).filterIsInstance<XHSImageFragment>().single()
        val grid = images.requireView().findViewById<RecyclerView>(R.id.rvResult)
        waitFor("the note's images") { (grid.adapter?.itemCount ?: 0) == 2 }
        click(images.requireView(), R.id.btnSelectAll)
        click(images.requireView(), R.id.btnSave)
        // Every image was selected, so each one's URL must appear in the gallery.
        savedToGallery(*(grid.adapter as RemoveWatermarkResultAdapter).data.map { it.imageUrl!! }.toTypedArray())

        // Paging to the text tab, then idling, lets its fragment attach before the lookup.
        act.binding.viewPager.currentItem = 1
        AppRun.idle()
        val text = AppRun.allFragments(act.supportFragmentManager).filterIsInstance<XHSTextFragment>().single().requireView()
        assertEquals("我的手账本", text.findViewById<TextView>(R.id.tvText).text.toString())
        click(text, R.id.btnCopy)
        assertEquals("我的手账本", ClipboardUtils.getText().toString())

        act.binding.viewPager.currentItem = 2
        AppRun.idle()
        val live = AppRun.allFragments(act.supportFragmentManager).filterIsInstance<XHSLiveFragment>().single().requireView()
        waitFor("the live photo") { (live.findViewById<RecyclerView>(R.id.rvResult).adapter?.itemCount ?: 0) == 1 }
        click(live, R.id.ivSelect)
        click(live, R.id.btnSave)
        // The live photo is checked only by an mp4 name in the gallery, not by its bytes.
        waitFor("the live photo in the gallery") { gallery().any { it.name.endsWith(".mp4") } }
    }

    /** From the copy-extraction tool, picks the newest local file of the card's kind and extracts its text. */
    private fun extractLocal(card: Int, file: File, mime: String): ShortVideoArticleActivity {
        // The file is registered before the tool opens, so pickNewest, after the card tap, can
        // choose it. The card picks video or image.
        AppRun.putMedia(file, mime)
        AppRun.openTool(AppRun.signIn(), "watq")
        tapItem(nextIs<GetArticleActivity>().findViewById(R.id.rvType), card)
        AppRun.pickNewest()
        val act = nextIs<ShortVideoArticleActivity>()
        click(act, R.id.btnGetArticle)
        waitFor("the text") { act.findViewById<TextView>(R.id.tvResult).text.isNotEmpty() }
        return act
    }

    @Test
    fun localVideoGivesItsSpokenText() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val wav = File(dir, "talk.wav")
        val video = File(dir, "talk.mp4")
        // ProcessBuilder.start throws if espeak-ng is not on the host. The exit code must be 0,
        // and the phrase is written to WAV.
        assertEquals(0, ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "140", "-w", wav.path, "welcome to new york city").start().waitFor())
        // Muxes a blue 64 by 64 picture with the speech. -shortest ends the video with the audio,
        // so the file is as long as the phrase.
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64", "-i", wav.path,
            "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", video.path).start()
        assertEquals(0, ffmpeg.waitFor())
        val act = extractLocal(0, video, "video/mp4")
        val text = act.findViewById<TextView>(R.id.tvResult).text.toString()
        // The spoken phrase is checked in lower case as a substring of the result.
        assertTrue(text, text.contains("new york"))
        click(act, R.id.btnCopy)
        assertEquals(text, ClipboardUtils.getText().toString())
    }

    @Test
    fun localImageGivesTheTextReadOffIt() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val png = File(dir, "page.png")
        // Black bold 48-point text on white, drawn with java.awt and written as a PNG.
        val img = java.awt.image.BufferedImage(480, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = java.awt.Color.WHITE; fillRect(0, 0, 480, 120)
            color = java.awt.Color.BLACK; font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 48); drawString("INVOICE 8848", 40, 80)
        }
        javax.imageio.ImageIO.write(img, "png", png)
        val act = extractLocal(1, png, "image/png")
        val text = act.findViewById<TextView>(R.id.tvResult).text.toString()
        assertTrue(text, text.contains("INVOICE 8848"))
    }

    @Test
    fun shortVideoLinkGivesItsText() {
        // The same string is the toast expected below when extracting with an empty field.
        ShortVideoArticleActivity.startActivity(AppRun.signIn(), "请粘贴视频链接", needVip = false)
        val act = nextIs<ShortVideoArticleActivity>()
        click(act, R.id.btnGetArticle)
        assertEquals("请粘贴视频链接", lastToast())
        act.findViewById<EditText>(R.id.etUrl).setText("https://video.example/s/sunrise")
        click(act, R.id.btnGetArticle)
        waitFor("the text") { act.findViewById<TextView>(R.id.tvResult).text.isNotEmpty() }
        // The text from this link is checked for the same phrase as the local video test.
        assertTrue(act.findViewById<TextView>(R.id.tvResult).text.contains("new york"))
    }
}
