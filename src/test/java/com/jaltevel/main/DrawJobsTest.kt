/*
 * Drives the AI drawing screens under Robolectric. Each test signs the seeded drawing account in
 * through home() and hosts a drawing fragment over Home. It then fills a form and checks the
 * toasts, popups, result screens, lists and saved files that follow. The helpers do the waiting:
 * row waits until a list has bound a position, and toast and popup run an action and wait for the
 * toast or newly shown window it leads to. drawV2 makes the shortest version-2 submission.
 * closeScreens runs after every test, so the next test starts from a fresh launch.
 */
package com.jaltevel.main

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.allFragments
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.idle
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.AiDrawNewActivity
import com.jaltevel.main.activity.AiDrawNewCompActivity
import com.jaltevel.main.activity.AiDrawNewTwoActivity
import com.jaltevel.main.activity.AiDrawNewTwoCompActivity
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SameActivity
import com.jaltevel.main.activity.TemplateActivity
import com.jaltevel.main.activity.user.BuySingleActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.LikeActivity
import com.jaltevel.main.activity.user.SameRecordActivity
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.bean.PicGenRes
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.fragment.AIDrawDoorFrag
import com.jaltevel.main.fragment.AiDrawFrag
import com.jaltevel.main.fragment.HomeAiDrawFrag
import com.jaltevel.main.fragment.SameListFrag
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.win.GenPicPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** AI drawing: versions 1 and 2, the tag generator, my drawings, the square, likes, same-style history, out of uses. */
@RunWith(RobolectricTestRunner::class)
class DrawJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()

    /**
     * A getter rather than a stored field, so each read asks RuntimeEnvironment for the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The drawing account of the seed signs in and lands on Home. */
    private fun home(): HomeActivity {
        // The order matters: earlier runs are forgotten and the user is marked as returning before
        // launch, and the login screen must come next for accountLogin to use the seeded phone
        // number.
        AppRun.forgetEarlierRuns()
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), "13800000004")
        // The type argument of nextIs is inferred as HomeActivity from the return type.
        return nextIs()
    }

    /** A fragment nothing in the app hosts, shown over Home. */
    private fun <F : Fragment> host(home: HomeActivity, f: F): F {
        // commitNow adds the fragment before it returns, so callers can use requireView on it
        // straight away.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
        return f
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // A position is ready only when the adapter holds more than pos items and the RecyclerView
        // has bound a holder for it. BaseQuickAdapter lists are measured by their data size, and
        // other lists by itemCount. Example: pos 1 needs at least two items and a laid-out second
        // row.
        waitFor("row $pos") {
            // idle(100) runs before each check, so the app moves on between polls.
            idle(100)
            ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: list.adapter!!.itemCount) > pos &&
                list.findViewHolderForAdapterPosition(pos) != null
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Clicks the row's own view, not a child, so it fits lists whose rows carry the click
     * listener. The idle after it lets the click's work run before the caller checks.
     */
    private fun tap(list: RecyclerView, pos: Int) {
        row(list, pos).performClick()
        idle(100)
    }

    /**
     * A hard cast: this throws for any adapter that is not a BaseQuickAdapter. It counts data
     * items, not itemCount.
     */
    private fun size(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /** The toast [action] leads to. */
    private fun toast(action: () -> Unit): String {
        // Resetting first drops toasts from earlier steps, so the wait and the returned text can
        // only match a toast shown after the reset.
        ShadowToast.reset()
        action()
        waitFor("a toast") { lastToast() != null }
        return lastToast()!!
    }

    /** The content of the popup window [action] opens. */
    private fun popup(action: () -> Unit): View {
        val shadow = shadowOf(app)
        // The window that was latest before the action is kept, so the wait accepts only a
        // different window that is showing.
        val before = shadow.latestPopupWindow
        action()
        waitFor("a popup") { shadow.latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        return shadow.latestPopupWindow.contentView
    }

    /**
     * The id must name an EditText, because the lookup is typed that way.
     */
    private fun text(act: android.app.Activity, id: Int, s: String) = act.findViewById<EditText>(id).setText(s)

    /** Save gives a gallery file; share reaches WeChat, which is not installed. */
    private fun assertSavedAndShareFails(save: () -> Unit, share: () -> Unit) {
        val saved = toast(save)
        // The save toast is a fixed prefix, then the file path after the full-width colon.
        // File.length is 0 for a missing file, so this also proves the file exists and has
        // content. On failure, the toast is shown as the message.
        assertTrue(saved, saved.startsWith("图标保存路径：") && File(saved.substringAfter("：")).length() > 0)
        assertEquals("分享失败", toast(share))
    }

    /** On the version-2 screen: prompt, a size, submit; the result screen. */
    private fun drawV2(draw: AiDrawNewTwoActivity, prompt: String): AiDrawNewTwoCompActivity {
        // Only the prompt and size row 0 are set here. The model and count are left as the screen
        // has them.
        text(draw, R.id.pic_describe, prompt)
        tap(draw.binding.resolutionListView, 0)
        click(draw, R.id.submit)
        return nextIs()
    }

    @Test
    fun drawV1FromTextOrAReferencePictureThenSaveAndShare() {
        val frag = host(home(), AiDrawFrag())
        click(frag.requireView(), R.id.new_create_btn)
        val draw = nextIs<AiDrawNewActivity>()
        // Submit checks its fields in order: description, then style, then resolution. Each step
        // below fills in the field whose toast just appeared.
        assertEquals("输入图片描述", toast { click(draw, R.id.submit) })
        text(draw, R.id.pic_describe, "湖边的小木屋")
        assertEquals("选择绘画风格", toast { click(draw, R.id.submit) })
        row(popup { click(draw, R.id.painting_style) }.findViewById(R.id.bottom_list_view), 1)
            .findViewById<View>(R.id.style_name).performClick()
        // The chosen style's name is shown with a trailing space.
        assertEquals("素描 ", draw.findViewById<TextView>(R.id.painting_style).text.toString())
        val styles = popup { click(draw, R.id.painting_style) }.findViewById<RecyclerView>(R.id.bottom_list_view)
        row(styles, 1).findViewById<View>(R.id.style_name).performClick() // reopened, it shows ticked: a tap unticks it
        // Unticking empties the style label. The next tap ticks the style again, so submit gets
        // past the style check.
        assertEquals("", draw.findViewById<TextView>(R.id.painting_style).text.toString())
        row(styles, 1).findViewById<View>(R.id.style_name).performClick()
        assertEquals("选择分辨率", toast { click(draw, R.id.submit) })
        // Row 2 of the resolution list is 4:3, and the result below is 512 by 384, which is that
        // ratio at a width of 512.
        tap(popup { click(draw, R.id.resolution) }.findViewById(R.id.bottom_list_view), 2)
        assertEquals("4:3", draw.findViewById<TextView>(R.id.resolution).text.toString())
        click(draw, R.id.submit)
        val done = nextIs<AiDrawNewCompActivity>()
        val pic = (done.findViewById<ImageView>(R.id.image_view).drawable as BitmapDrawable).bitmap
        assertEquals(listOf(512, 384), listOf(pic.width, pic.height))
        assertSavedAndShareFails({ click(done, R.id.save_btn) }, { click(done, R.id.share_btn) })

        // The draw screen still exists under the result screen, so its picture-mode switch is
        // clicked on it directly.
        click(draw, R.id.pic_by_pic_btn)
        assertEquals("选择参考图片", toast { click(draw, R.id.submit) })
        val f = File(app.getExternalFilesDir(null), "ref.png")
        // A plain 300 by 300 PNG serves as the reference picture, so the output size below can be
        // told apart from the input size.
        f.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC3333.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file is registered and the permission granted before the picker is opened, and
        // pickNewest follows the click that opens it.
        AppRun.putMedia(f, "image/png")
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        click(draw.findViewById<View>(R.id.pic_select_view), R.id.layout_pic)
        AppRun.pickNewest()
        assertEquals("选择绘画风格", toast { click(draw, R.id.submit) }) // the text mode's style is not kept
        row(popup { click(draw, R.id.painting_style) }.findViewById(R.id.bottom_list_view), 0)
            .findViewById<View>(R.id.style_name).performClick()
        click(draw, R.id.submit)
        val fromPic = nextIs<AiDrawNewCompActivity>()
        val out = (fromPic.findViewById<ImageView>(R.id.image_view).drawable as BitmapDrawable).bitmap
        // The picture-mode result is 512 by 384, not the 300 by 300 of the reference.
        assertEquals(listOf(512, 384), listOf(out.width, out.height))
    }

    @Test
    fun drawV2WithModelCountSizeAndNegativePromptThenSaveAndShare() {
        val square = host(home(), HomeAiDrawFrag())
        click(square.requireView(), R.id.btnDraw)
        // The door fragment is looked up among the square's child fragments after btnDraw; first()
        // throws if none was added.
        val door = allFragments(square.childFragmentManager).filterIsInstance<AIDrawDoorFrag>().first()
        click(door.requireView(), R.id.new_create_btn)
        val draw = nextIs<AiDrawNewTwoActivity>()
        assertEquals("输入图片描述", toast { click(draw, R.id.submit) })
        text(draw, R.id.pic_describe, "星空下的鲸鱼")
        text(draw, R.id.pic_reverse_describe, "模糊")
        // Once switched, submit also asks for a model, as the next toast shows.
        draw.binding.switchVersionBtn.performClick()
        assertEquals("请选择模型", toast { click(draw, R.id.submit) })
        tap(draw.binding.picModelListView, 1)
        assertEquals("动漫", draw.aiDrawTwoReq?.model)
        assertEquals("选择分辨率", toast { click(draw, R.id.submit) })
        // Count row 1 and size row 2 together set the cost label on the submit button. That label
        // is polled because it can change after the taps.
        tap(draw.binding.picNumListView, 1)
        tap(draw.binding.resolutionListView, 2)
        waitFor("the cost") { draw.binding.submit.text.toString() == "立即生成(积分-20)" }
        assertEquals("模糊", draw.aiDrawTwoReq?.negativePrompt)
        click(draw, R.id.submit)
        val done = nextIs<AiDrawNewTwoCompActivity>()
        val list = done.binding.listView
        // The two results must have different URLs, and each must load over its URL as a picture
        // 512 wide.
        waitFor("two pictures") { size(list) == 2 }
        val urls = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as PicGenRes).imgUrl }
        assertNotEquals(urls[0], urls[1])
        urls.forEach { assertEquals(512, ImageIO.read(URL(it)).width) }
        val saved = toast { click(done, R.id.save_btn) }
        assertTrue(saved, saved.startsWith("图标保存路径："))
        // Share opens a chooser popup first, and its row 1 leads to the share-failed toast.
        val pick = popup { click(done, R.id.share_btn) }
        assertEquals("分享失败", toast { tap(pick.findViewById(R.id.list_view), 1) })
        draw.binding.switchVersionBtn.performClick() // version 1 answers one picture: it asks for one
        // Compares num and the count list's visibility in one pair assertion.
        assertEquals(1 to View.GONE, draw.aiDrawTwoReq?.num to draw.binding.picNumListView.visibility)
    }

    @Test
    fun tagTemplatesBuildThePrompt() {
        val square = host(home(), HomeAiDrawFrag())
        click(square.requireView(), R.id.btnDraw)
        click(allFragments(square.childFragmentManager).filterIsInstance<AIDrawDoorFrag>().first().requireView(), R.id.new_create_btn)
        val draw = nextIs<AiDrawNewTwoActivity>()
        // The template button is clicked only after the tag categories have loaded.
        waitFor("the tags") { draw.desTempClaList.isNotEmpty() }
        click(draw, R.id.gen_lan_btn)
        val tpl = nextIs<TemplateActivity>()
        assertEquals("请选择", toast { click(tpl, R.id.start_gen_btn) })
        // Right row 0 is picked, then left row 1 switches category and right row 1 adds a second
        // tag. The result holds both tags joined by a comma.
        tap(tpl.binding.rightListView, 0)
        tap(tpl.binding.leftListView, 1)
        tap(tpl.binding.rightListView, 1)
        click(tpl, R.id.start_gen_btn)
        assertEquals("高清,黄昏", shadowOf(tpl).resultIntent.getStringExtra("tempData"))
        // receiveResult hands the template screen's result code and intent to the draw screen, as
        // on return from it. The idle then lets the prompt be written.
        shadowOf(draw).receiveResult(tpl.intent, shadowOf(tpl).resultCode, shadowOf(tpl).resultIntent)
        idle()
        assertEquals("高清,黄昏", draw.aiDrawTwoReq?.prompt)
    }

    @Test
    fun myDrawingsSaveShareDelete() {
        val square = host(home(), HomeAiDrawFrag())
        click(square.requireView(), R.id.btnDraw)
        val door = allFragments(square.childFragmentManager).filterIsInstance<AIDrawDoorFrag>().first()
        click(door.requireView(), R.id.new_create_btn)
        // Draws one picture and keeps the URL of the first result.
        val url = (drawV2(nextIs(), "一只橘猫").binding.listView.adapter as BaseQuickAdapter<*, *>).data.map { (it as PicGenRes).imgUrl }[0]
        // Reads the door's adapter on every call, so it sees the data after each refresh.
        fun urls() = door.adapter.data.map { (it as MyAiDraw.RecordsBean).resultImage }
        door.onRefresh()
        // After onRefresh, the new drawing must be at the top of the list.
        waitFor("the new drawing first") { idle(100); urls().firstOrNull() == url }
        val list = door.binding.listView
        val before = size(list)
        // Each action taps row 0 again to open its popup, then clicks one item in it.
        assertSavedAndShareFails({ click(popup { tap(list, 0) }, R.id.popup_item_save) },
            { click(popup { tap(list, 0) }, R.id.popup_item_share) })
        assertEquals("删除成功", toast { click(popup { tap(list, 0) }, R.id.popup_item_del) })
        // The row leaves the list right after delete, before any refresh. The refresh below
        // confirms that the reloaded list lacks the URL too.
        assertEquals(before - 1, size(list))
        door.onRefresh()
        waitFor("the list without it") { idle(100); size(list) == before - 1 && url !in urls() }
    }

    @Test
    fun squareBrowseLikeAndSeeMyLikes() {
        val square = host(home(), HomeAiDrawFrag())
        // The square's pages live in the activity's fragment manager, not the square's child
        // manager, so the wait polls that manager.
        waitFor("the square's pages") { idle(100); allFragments(square.requireActivity().supportFragmentManager).any { it is SameListFrag } }
        val page = allFragments(square.requireActivity().supportFragmentManager).filterIsInstance<SameListFrag>().first()
        tap(page.binding.listView, 1)
        val same = nextIs<SameActivity>()
        assertTrue(same.sameData!!.thumbnail.contains("宇航员猫"))
        val like = same.binding.likeSmall
        // Unliking first puts the item in a known state, even if an earlier run left it liked. The
        // like list below then starts with it.
        if (like.isChecked) { click(same, R.id.like_small); waitFor("unliked") { !like.isChecked } }
        click(same, R.id.like_small)
        waitFor("liked") { like.isChecked }
        // LikeActivity is built directly, and setup drives it through create, start and resume.
        val likes = Robolectric.buildActivity(LikeActivity::class.java).setup().get()
        tap(likes.binding.listView, 0)
        val again = nextIs<SameActivity>()
        // userLike of 1 marks the reopened item as liked.
        assertEquals(1, again.sameData?.userLike)
        click(again, R.id.like_small)
        waitFor("unliked") { !again.binding.likeSmall.isChecked }
        val none = Robolectric.buildActivity(LikeActivity::class.java).setup().get()
        // A fixed wait, because an empty list has no row for row() to wait on.
        idle(1000)
        assertTrue(size(none.binding.listView) == 0)
    }

    @Test
    fun makeTheSameThenSaveShareDeleteItsRecord() {
        val square = host(home(), HomeAiDrawFrag())
        waitFor("the square's pages") { idle(100); allFragments(square.requireActivity().supportFragmentManager).any { it is SameListFrag } }
        val page = allFragments(square.requireActivity().supportFragmentManager).filterIsInstance<SameListFrag>().first()
        tap(page.binding.listView, 0)
        val same = nextIs<SameActivity>()
        click(same, R.id.gen_same_btn)
        val draw = nextIs<AiDrawNewTwoActivity>()
        // The same-style button opens the version-2 screen in picture mode, with the item's
        // thumbnail as its input picture.
        assertTrue(draw.binding.picByPicBtn.isChecked)
        assertEquals(same.sameData?.thumbnail, draw.aiDrawTwoReq?.inputUrl)
        drawV2(draw, "汉服少女")
        val records = Robolectric.buildActivity(SameRecordActivity::class.java).setup().get()
        val list = records.binding.listView
        // Waits for the first record before counting, so before is the loaded count.
        row(list, 0)
        val before = size(list)
        assertSavedAndShareFails({ click(popup { tap(list, 0) }, R.id.popup_item_save) },
            { click(popup { tap(list, 0) }, R.id.popup_item_share) })
        assertEquals("删除成功", toast { click(popup { tap(list, 0) }, R.id.popup_item_del) })
        assertEquals(before - 1, size(list))
    }

    @Test
    fun outOfPointsOffersTheInviteSingleUsesOrVip() {
        val frag = host(home(), AiDrawFrag())
        // setPoints returns the balance it replaced, and the finally block restores it even when
        // an assertion fails.
        val had = StandInBackend.setPoints(SPUtil.getUserId(), 0)
        try {
            click(frag.requireView(), R.id.new_create_btn)
            val draw = nextIs<AiDrawNewActivity>()
            text(draw, R.id.pic_describe, "雨中的伞")
            row(popup { click(draw, R.id.painting_style) }.findViewById(R.id.bottom_list_view), 0)
                .findViewById<View>(R.id.style_name).performClick()
            tap(popup { click(draw, R.id.resolution) }.findViewById(R.id.bottom_list_view), 0)
            // With zero points, submit opens an offer popup instead of the result screen.
            val offer = popup { click(draw, R.id.submit) }
            // The popup puts the currency sign after the price; the buy screen below puts it
            // first.
            assertEquals("9.90¥/积分", offer.findViewById<TextView>(R.id.buy_single_price).text.toString())
            // No assertion follows the share item. The next click uses the same popup.
            click(offer, R.id.popup_item_share)
            click(offer, R.id.popup_item_buy_single)
            val single = nextIs<BuySingleActivity>()
            assertEquals("¥9.90/积分", single.binding.singlePrice.text.toString())
            // A new submit reopens the offer, and its member item leads to the VIP score screen.
            click(popup { click(draw, R.id.submit) }, R.id.popup_item_buy_member)
            nextIs<BuyVipScoreV2Activity>()
        } finally {
            StandInBackend.setPoints(SPUtil.getUserId(), had)
        }
    }

    @Test
    fun genPicPopupChecksSizeAndCount() {
        val home = home()
        val sizes = listOf("256x256", "512x512", "1024x1024").map { PicSize(1, it, false) }
        var got: Pair<String, Int>? = null
        // The listener stores the chosen size and count in got, which is null until a submit
        // passes.
        val popup = GenPicPopup(home, sizes).apply { setOnSubmitListener { s, n -> got = s to n } }
        popup.show(home.window.decorView)
        idle()
        val view = popup.contentView
        // An empty count and then 101 are each refused with a toast. Once a size row is picked, a
        // count of 3 passes.
        assertEquals("请输入图片数量", toast { click(view, R.id.submit) })
        view.findViewById<EditText>(R.id.pic_num).setText("101")
        assertEquals("图片数量限制100张", toast { click(view, R.id.submit) })
        // Clicks the row's layout child rather than the row. Row 1 is 512x512, the size expected
        // in got.
        row(view.findViewById(R.id.list_view), 1).findViewById<View>(R.id.layout).performClick()
        view.findViewById<EditText>(R.id.pic_num).setText("3")
        click(view, R.id.submit)
        assertEquals("512x512" to 3, got)
    }
}
