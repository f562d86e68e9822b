/*
 * Drives the app's photo tools end to end under Robolectric, from a signed-in Home screen through
 * picking a photo to a result screen or the gallery. Every test relies on photoOnTheDevice, which
 * writes an 80x60 PNG with a known red block and registers it as media, so AppRun.pickNewest
 * selects it and each output can be checked by size, colour or alpha. Results are read back in one
 * of two ways: image reads the result screen's resultImagePath, and saved reads the last path
 * handed to the media scanner. Tools that cost points call points first, so the signed-in user can
 * afford them.
 */
package com.jaltevel.main

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.tapItem
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.ImagePreviewActivity
import com.jaltevel.main.activity.tool.AiImageRepairActivity
import com.jaltevel.main.activity.tool.AiImageRepairNextActivity
import com.jaltevel.main.activity.tool.AiImageRepairResultActivity
import com.jaltevel.main.activity.tool.AiPhotographyActivity
import com.jaltevel.main.activity.tool.GenerateAvatarActivity
import com.jaltevel.main.activity.tool.ImageRestorationActivity
import com.jaltevel.main.activity.tool.SmartMattingActivity
import com.jaltevel.main.activity.user.AiPhotographyRecordListActivity
import com.jaltevel.main.fragment.aiVideo.AiImageDrawFrag
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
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
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** Photo tools: repair, styles, avatars, portraits, cut-outs and quality repair, each saved to the gallery. */
@RunWith(RobolectricTestRunner::class)
class ImageJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()

    /**
     * Set fresh before each test; the quality-repair test also writes anim.gif and broken.png into
     * its folder.
     */
    private lateinit var photo: File

    /** A photo on the device (80x60, a red block on white), and storage access granted. */
    @Before
    fun photoOnTheDevice() {
        // TYPE_INT_RGB has no alpha channel, so any transparency found in a saved cut-out was
        // produced by the app.
        val img = BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB)
        // White background with a red block spanning (20,15) to (60,45); the centre (40,30) lies
        // inside the block and is the pixel that colour and alpha checks sample.
        img.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 80, 60); color = java.awt.Color.RED; fillRect(20, 15, 40, 30) }
        // The public Pictures folder is created if it is missing before the file is written into
        // it.
        photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }, "photo.png")
        ImageIO.write(img, "png", photo)
        // Registers the file with its mime type so the picker lists it; pickNewest then chooses
        // the newest entry.
        AppRun.putMedia(photo, "image/png")
        // Storage is marked mounted and the all-files permission is granted before any screen
        // starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Passing the path through URI.toASCIIString percent-encodes any non-ASCII characters before
     * ImageIO opens it as a URL.
     */
    private fun image(url: String): BufferedImage = ImageIO.read(URL(java.net.URI(url).toASCIIString()))

    /** The picture the app saved into the gallery folder and had the media scanner scan. */
    private fun saved(): BufferedImage {
        // Polls until the app has handed at least one path to the media scanner; the last path is
        // the one checked.
        waitFor("a picture saved and scanned") { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val file = File(ShadowMediaScannerConnection.getSavedPaths().last())
        // The picture must land in DCIM/Camera, not merely in any folder the scanner was told
        // about.
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), file.parentFile)
        return ImageIO.read(file)
    }

    /** The seeded user has points enough for the paid tools (topped up by a paid order when short). */
    private fun points(home: HomeActivity) {
        // The user stored under the "user" key supplies the token that both backend calls send as
        // Authorization.
        val user = SPUtil.getObject<com.jaltevel.main.bean.User>(home, "user")!!
        // call joins the route onto the aizhihui-pro path and returns the "data" object of the
        // JSON reply.
        fun call(route: String) = (URL(AppRun.backend + "aizhihui-pro/" + route).openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", user.tokenValue)
            // Routes starting with "ali" create an order, so they are sent as a POST with a form
            // body asking for 50 uses.
            if (route.startsWith("ali")) { requestMethod = "POST"; doOutput = true; outputStream.write("gptUseNum=50".toByteArray()) }
            com.google.gson.JsonParser.parseString(inputStream.reader().readText()).asJsonObject["data"].asJsonObject
        }
        // Tops up only when short: with 12 usable, an order is created and StandInBackend marks it
        // paid; with 50 or more, the first check is the only call.
        if (call("invite/getUseNum")["usable"].asInt < 50) StandInBackend.markOrderPaid(call("ali/pay")["orderNo"].asString)
    }

    /** Taps one of Home's three top tools once Home has loaded them (with the tool grid). */
    private fun topTool(home: HomeActivity, id: Int) {
        // The top buttons are tapped only after the tool grid has items, which is taken as the
        // sign that Home's tools have loaded.
        waitFor("Home's tools") { (home.findViewById<RecyclerView>(R.id.rvTools).adapter?.itemCount ?: 0) > 0 }
        click(home, id)
    }

    /** Home's AI tab, its first page of photo tools. */
    private fun aiTab(home: HomeActivity): RecyclerView {
        // The AI tab hosts AiImageDrawFrag, whose view may attach after the click, so the wait
        // comes before the fragment lookup.
        click(home, R.id.tvVideoCreate)
        waitFor("the AI tab") { AppRun.allFragments(home.supportFragmentManager).any { it is AiImageDrawFrag && it.view != null } }
        return AppRun.allFragments(home.supportFragmentManager).first { it is AiImageDrawFrag }.requireView().findViewById(R.id.rvImage)
    }

    @Test
    fun photoRepairGivesASharperLargerPhotoToSave() {
        // Repair starts from Home's top button; the first item of the list leads to the picker.
        topTool(AppRun.signIn(), R.id.btnRepair)
        tapItem(nextIs<AiImageRepairActivity>().findViewById(R.id.rvImage), 0)
        AppRun.pickNewest()
        click(nextIs<AiImageRepairNextActivity>(), R.id.btnCreate)
        val result = nextIs<AiImageRepairResultActivity>()
        // The 80-pixel-wide photo comes back 160 wide, doubled, both at the result path and in the
        // saved copy.
        assertEquals(160, image(result.intent.getStringExtra("resultImagePath")!!).width)
        click(result, R.id.btnCreate)
        assertEquals(160, saved().width)
    }

    @Test
    fun aiTabStylesAPhotoAndKeepsMemberStylesForMembers() {
        val home = AppRun.signIn()
        points(home)
        // Item 3 of the AI tab's photo tools opens the picker and then the style screen.
        tapItem(aiTab(home), 3)
        AppRun.pickNewest()
        val next = nextIs<AiImageRepairNextActivity>()
        val styles = next.findViewById<RecyclerView>(R.id.rvStyle)
        // Style 4 is gated: creating with it shows BuyVipDialog instead of a result.
        tapItem(styles, 4)
        click(next, R.id.btnCreate)
        dialog<BuyVipDialog>(next)
        Thread.sleep(600)
        // Style 3 passes the gate, so the same create button now reaches the result screen.
        tapItem(styles, 3)
        click(next, R.id.btnCreate)
        val out = image(nextIs<AiImageRepairResultActivity>().intent.getStringExtra("resultImagePath")!!)
        // The styled output keeps the 80-pixel width.
        assertEquals(80, out.width)
        val px = out.getRGB(40, 30)
        // At the block centre the red and blue channels must be equal, so the pure red (r 255, b
        // 0) has been turned into another colour, such as a grey.
        assertTrue(px shr 16 and 255 == px and 255)
    }

    @Test
    fun styledAvatarIsASquareOfThePhoto() {
        val home = AppRun.signIn()
        points(home)
        // Item 6 of the AI tab opens the avatar tool after the picker.
        tapItem(aiTab(home), 6)
        AppRun.pickNewest()
        val act = nextIs<GenerateAvatarActivity>()
        // Create is tapped only once the style list has items.
        waitFor("the styles") { (act.findViewById<RecyclerView>(R.id.rvStyle).adapter?.itemCount ?: 0) > 0 }
        click(act, R.id.btnCreate)
        val out = image(nextIs<AiImageRepairResultActivity>().intent.getStringExtra("resultImagePath")!!)
        // An 80x60 photo gives a 60x60 avatar: the side equals the shorter dimension.
        assertEquals(60 to 60, out.width to out.height)
    }

    @Test
    fun portraitTaskEndsInTheRecordsToPreviewAndSave() {
        val home = AppRun.signIn()
        points(home)
        // Item 4 of the AI tab opens the portrait tool after the picker.
        tapItem(aiTab(home), 4)
        AppRun.pickNewest()
        val act = nextIs<AiPhotographyActivity>()
        waitFor("the styles") { (act.findViewById<RecyclerView>(R.id.rvStyle).adapter?.itemCount ?: 0) > 0 }
        click(act, R.id.btnCreate)
        // The records button becoming visible marks the task as submitted.
        waitFor("the task") { act.findViewById<View>(R.id.btnToVideoRecord).isShown }
        click(act, R.id.btnToVideoRecord)
        val records = nextIs<AiPhotographyRecordListActivity>().findViewById<RecyclerView>(R.id.rvVideoRecord)
        // The record may still be unfinished, so each poll taps the first record and succeeds only
        // once a tap starts another activity.
        waitFor("the finished portrait") {
            tapItem(records, 0)
            Thread.sleep(300)
            AppRun.idle()
            // peekNextStartedActivity leaves the intent queued, so nextIs below can still take it.
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
        }
        val preview = nextIs<ImagePreviewActivity>()
        // The preview title shows 1/1, a single image.
        assertTrue("1/1" in AppRun.texts(preview.findViewById(R.id.titleBar)))
        click(preview, R.id.btnSaveImage)
        waitFor("the toast") { lastToast() == "已下载到本地相册" }
        // 512x768 differs from the 80x60 input, so the saved file is the generated portrait rather
        // than the original photo.
        assertEquals(512 to 768, saved().let { it.width to it.height })
    }

    @Test
    fun cutOutLeavesThePersonOnATransparentBackground() {
        topTool(AppRun.signIn(), R.id.btnSmartPic)
        val act = nextIs<SmartMattingActivity>()
        // Saving before any image is chosen only shows the func_error toast.
        click(act, R.id.btnSaveImage)
        assertEquals(act.getString(R.string.func_error), lastToast())
        // The person mode is chosen before the image is picked.
        click(act, R.id.tvHuman)
        click(act, R.id.btnChooseImg)
        AppRun.pickNewest()
        waitFor("the cut-out") { act.findViewById<View>(R.id.btnSaveImage).isShown }
        click(act, R.id.btnSaveImage)
        val out = saved()
        // The corner (0,0) lies in the white background and must become fully transparent (alpha
        // 0), while the block centre (40,30) stays opaque (alpha 255).
        assertEquals(0, out.getRGB(0, 0) ushr 24)
        assertEquals(255, out.getRGB(40, 30) ushr 24)
    }

    @Test
    fun cutOutFromTheMemberToolShowsTheVipGateToNonMembers() {
        // Reached through the "znkt" tool entry instead of the top button, the same screen gates
        // non-members with BuyVipDialog after the pick.
        AppRun.openTool(AppRun.signIn(), "znkt")
        val act = nextIs<SmartMattingActivity>()
        click(act, R.id.btnChooseImg)
        AppRun.pickNewest()
        dialog<BuyVipDialog>(act)
        assertTrue(!act.findViewById<View>(R.id.btnSaveImage).isShown)
    }

    @Test
    fun qualityRepairDoublesThePhotoAndRefusesOtherFormats() {
        AppRun.signIn()
        // Started through its static starter, not from Home.
        ImageRestorationActivity.startActivity()
        val act = nextIs<ImageRestorationActivity>()
        click(act, R.id.btnRepair)
        AppRun.pickNewest()
        // The before view being hidden is taken as the sign that the repair has finished.
        waitFor("the repaired photo") { !act.findViewById<View>(R.id.ivBefore).isShown }
        click(act, R.id.btnSave)
        assertEquals(160, saved().width)

        // PNG bytes under a .gif name, registered as image/gif, so the newest pick is a GIF by
        // name and type.
        val gif = File(photo.parent, "anim.gif").apply { writeBytes(photo.readBytes()) }
        AppRun.putMedia(gif, "image/gif")
        // Spaces the new media entry in time from the earlier ones before picking the newest.
        Thread.sleep(600)
        click(act, R.id.btnRepair)
        AppRun.pickNewest()
        assertEquals("暂不支持该格式图片画质修复", lastToast())

        // A .png registered as image/png whose bytes are text gets past the format check and fails
        // in the repair itself, which shows the failure toast.
        AppRun.putMedia(File(photo.parent, "broken.png").apply { writeText("not a picture") }, "image/png")
        Thread.sleep(600)
        click(act, R.id.btnRepair)
        AppRun.pickNewest()
        waitFor("the failure") { lastToast() == "图片修复失败，请稍候重试" }
    }
}
