/*
 * Exercises the in-app shop under Robolectric: VIP and points packages, single points, coupon
 * offers, WeChat pay callbacks and APK downloads. Tests sign in, open BuyVipScoreV2Activity, drive
 * PayDialog through pay, and then read the order the app created from StandInBackend through
 * newOrder. The shared field before holds the user's newest order, so newOrder can wait for a
 * different one; pay and newOrder each move it forward, so they are used in pairs. Orders are
 * settled by marking them paid in StandInBackend and, for WeChat, by sending a PayResp through the
 * SDK's message channel with weChatAnswers.
 */
package com.jaltevel.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaltevel.aicreate.wxapi.WXPayEntryActivity
import com.jaltevel.backend.StandInBackend
import com.jaltevel.main.AppRun.click
import com.jaltevel.main.AppRun.dialog
import com.jaltevel.main.AppRun.idle
import com.jaltevel.main.AppRun.lastToast
import com.jaltevel.main.AppRun.nextIs
import com.jaltevel.main.AppRun.tapItem
import com.jaltevel.main.AppRun.texts
import com.jaltevel.main.AppRun.waitFor
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.SinglePriceListType
import com.jaltevel.main.activity.splash.GuideFirstAct
import com.jaltevel.main.activity.splash.GuideSexAct
import com.jaltevel.main.activity.user.BuySingleActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.bean.User
import com.jaltevel.main.fragment.home.MineFrag
import com.jaltevel.main.fragment.mine.BuyScoreFragment
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.PayDialog
import com.jaltevel.main.nicedialog.VipBackDialog
import com.jaltevel.main.nicedialog.VipCouponDialog
import com.jaltevel.main.utils.SPUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shop: VIP and points packages, single points, payments, the coupon offers, the APK download and the SDK callbacks. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    @After
    fun closeScreens() = AppRun.closeScreens()

    /**
     * Read on each use, not cached in the instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The caller picks the phone number; later order lookups go by this user's id through uid.
     */
    private fun signInAs(phone: String): HomeActivity {
        AppRun.returningUser()
        AppRun.launch()
        AppRun.accountLogin(nextIs<LoginActivity>(), phone)
        return nextIs<HomeActivity>()
    }

    /** Mine tab, then one of its shop buttons. */
    private fun shopFromMine(home: HomeActivity, button: Int = R.id.btnOpenVip): BuyVipScoreV2Activity {
        click(home, R.id.tvMine)
        // MineFrag is found among Home's fragments after the tab click; the given button, by
        // default btnOpenVip, then opens the shop.
        click(home.supportFragmentManager.fragments.filterIsInstance<MineFrag>().first().requireView(), button)
        return nextIs<BuyVipScoreV2Activity>()
    }

    /**
     * Returns the package list only after it has at least one item.
     */
    private fun packages(shop: BuyVipScoreV2Activity) =
        shop.findViewById<RecyclerView>(R.id.rvVipList).also { l -> waitFor("packages") { (l.adapter?.itemCount ?: 0) > 0 } }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Looks the view up in the activity's whole window, so views inside attached fragments are
     * found as well.
     */
    private fun text(a: FragmentActivity, id: Int) = text(a.window.decorView, id)

    /** In the pay dialog: the price it shows; then pays the chosen way. */
    private fun pay(host: FragmentActivity, way: Int): String {
        // Snapshots the user's newest order before paying, so newOrder waits for one made after
        // this tap.
        before = StandInBackend.lastOrder(uid())
        val d = dialog<PayDialog>(host).requireView()
        click(d, way)
        click(d, R.id.btnPayNow)
        // The price is read from the dialog's own view; for the 365-day package it is "198.00".
        return text(d, R.id.tvPrice)
    }

    /**
     * The test fails here if no user is stored or the user has no wxUser or userId.
     */
    private fun uid() = SPUtil.getObject<User>(app, "user")!!.wxUser!!.userId!!

    /**
     * Null until the first pay or newOrder; a null snapshot means any order counts as new.
     */
    private var before: String? = null

    /** The order the app just made (the user's newest, made after [pay] or the last look). */
    private fun newOrder(): JsonObject {
        var o: String? = null
        // Polls until the newest order differs from the snapshot, then stores it as the new
        // snapshot so the next call waits for yet another order.
        waitFor("an order") { o = StandInBackend.lastOrder(uid()); o != null && o != before }
        before = o
        return JsonParser.parseString(o).asJsonObject
    }

    /**
     * Waits until the Ali pay path reports 支付失败, which leaves its order unpaid.
     */
    private fun alipayAnswersUnpaid() = waitFor("toast") { lastToast() == "支付失败" }

    /** WeChat's answer to a payment, sent to the app the way WeChat does it, through the SDK's own message channel. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        // The PayResp is written into the bundle, then tagged with the SDK's token key and message
        // value.
        val b = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = b
            content = "weixin://sendresp"
        })
        // The SDK message starts WXPayEntryActivity, which is returned so tests can check whether
        // it finished.
        return nextIs<WXPayEntryActivity>()
    }

    @Test
    fun buyingAVipPackageOrdersItAndVipShowsOncePaid() {
        val shop = shopFromMine(signInAs("13800000021"))
        // Item 2 is the 365-day package priced at 198.
        tapItem(packages(shop), 2)
        assertEquals("¥198.00", text(shop, R.id.tvPayPrice))
        click(shop, R.id.btnPayNow)
        assertEquals("198.00", pay(shop, R.id.btnAliPay))
        alipayAnswersUnpaid()
        val ali = newOrder()
        // Amounts are in hundredths: 19800 is ¥198.00, ordered as cost type 3 for 365 days and
        // still unpaid after the failed attempt.
        assertEquals(listOf(3, 365, 19800, false), listOf(ali["costTypeId"].asInt, ali["days"].asInt, ali["amount"].asInt, ali["paid"].asBoolean))
        // The unpaid order leaves the user shown as not a member.
        assertEquals(shop.getString(R.string.not_vip), text(shop, R.id.tvVipEndTime))

        // WeChat is not installed: the order is made and the page waits for WeChat's answer.
        click(shop, R.id.btnPayNow)
        pay(shop, R.id.btnWxPay)
        val wx = newOrder()
        // The order is marked paid on the backend before WeChat's OK arrives; the entry activity
        // finishes once it has handled the answer.
        assertTrue(StandInBackend.markOrderPaid(wx["orderNo"].asString))
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK).isFinishing)
        // Membership shows only after the callback, through the end-time text.
        waitFor("VIP shown") { text(shop, R.id.tvVipEndTime).startsWith("VIP有效") }
        assertTrue(SPUtil.isMember())
    }

    @Test
    fun leavingTheVipPageOffersTheCouponWhichTheOrderSpends() {
        val shop = shopFromMine(signInAs("13800000023"))
        packages(shop)
        // A back press with the packages loaded shows VipBackDialog instead of leaving.
        shop.onBackPressed()
        val offer = dialog<VipBackDialog>(shop).requireView()
        assertEquals("优惠9.0折+¥10元优惠券+50元豪礼", text(offer, R.id.tvTips))
        click(offer, R.id.btnBuyVip)
        // With the coupon the buy costs 58.0, against 68.0 without it, so the coupon takes 10 off:
        // 6800 - 1000 = 5800 hundredths.
        assertEquals("58.0", pay(shop, R.id.btnAliPay))
        alipayAnswersUnpaid()
        val o = newOrder()
        assertEquals(listOf(2, 5800), listOf(o["costTypeId"].asInt, o["amount"].asInt))
        // A non-zero couponId shows the coupon went into the order.
        assertTrue(o["couponId"].asInt != 0)

        // The coupon is spent: the next offer comes, and orders, without it; closing an offer leaves the page.
        shop.onBackPressed()
        // The dialog is looked up on each poll until it shows the coupon-free price.
        waitFor("second offer") { texts(dialog<VipBackDialog>(shop).requireView()).contains("立即支付（¥68.0）") }
        click(dialog<VipBackDialog>(shop).requireView(), R.id.btnBuyVip)
        assertEquals("68.0", pay(shop, R.id.btnAliPay))
        // couponId 0 marks an order made without a coupon.
        assertEquals(listOf(6800, 0), newOrder().let { listOf(it["amount"].asInt, it["couponId"].asInt) })
        shop.onBackPressed()
        // Closing this offer leaves the page instead of offering again.
        click(dialog<VipBackDialog>(shop).requireView(), R.id.ivClose)
        assertTrue(shop.isFinishing)
    }

    @Test
    fun theTimeLimitedCouponIsClaimedAndThenCountsDown() {
        val home = AppRun.signIn()
        val shop = shopFromMine(home)
        var coupon: Dialog? = null
        // VipCouponDialog appears on the shop without a tap; only one that is still showing
        // counts.
        waitFor("coupon") { coupon = ShadowDialog.getShownDialogs().lastOrNull { it is VipCouponDialog && it.isShowing }; coupon != null }
        // Closing the coupon dialog claims the coupon.
        click(coupon!!.window!!.decorView, R.id.ivClose)
        // Gives the claim time to settle before the shop closes.
        idle(1500)
        shop.finish()
        // Within a day of the claim the page shows the countdown instead of the offer.
        val again = shopFromMine(home)
        packages(again)
        // Right after the claim, less than 24 hours remain, so the hour field reads 23.
        waitFor("countdown") { again.findViewById<View>(R.id.groupCoupon).visibility == View.VISIBLE && text(again, R.id.tvLeftHour) == "23" }
    }

    @Test
    fun buyingAPointsPackageCreditsItsPointsOncePaid() {
        // The shop is opened from the Mine tab's points button.
        val shop = shopFromMine(signInAs("13800000022"), R.id.btnMineScore)
        // Nothing hosts the points page: it is put on the shop page it pays through.
        val page = BuyScoreFragment.getInstance()
        // commitNow attaches the fragment at once, so its view exists on the next line.
        shop.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvScoreList)
        // More than one item is needed, since item 1 is tapped.
        waitFor("points packages") { (list.adapter?.itemCount ?: 0) > 1 }
        // Scrolls first so item 1's view is laid out for tapItem.
        list.scrollToPosition(1)
        tapItem(list, 1)
        click(page.requireView(), R.id.btnNormalPay)
        assertEquals("39.90", pay(shop, R.id.btnWxPay))
        val o = newOrder()
        // Points package: cost type 5, 500 points for 3990 hundredths (¥39.90).
        assertEquals(listOf(5, 500, 3990), listOf(o["costTypeId"].asInt, o["points"].asInt, o["amount"].asInt))
        // The points held before paying; the poll then expects exactly 500 more, so 120 becomes
        // 620.
        val had = SPUtil.getObject<User>(app, "user")!!.wxUser!!.useNum!!
        StandInBackend.markOrderPaid(o["orderNo"].asString)
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        waitFor("points re-fetched") { SPUtil.getObject<User>(app, "user")!!.wxUser!!.useNum == had + 500 }
    }

    @Test
    fun buyingSinglePointsChecksTheCountAndOrdersThem() {
        AppRun.signIn()
        // Started as the out-of-points offer starts it, with the single price list the backend gives.
        val json = JsonParser.parseString(URL(AppRun.backend + "aizhihui-pro/costType/getCostType?type=1").readText()).asJsonObject["data"]
        // fastjson parses the list with SinglePriceListType into the parcelable list the activity
        // reads under buy_single_price.
        val prices = Bundle().apply { putParcelableArrayList("buy_single_price", ArrayList(JSON.parseObject(json.toString(), SinglePriceListType()))) }
        ActivityUtils.startActivity(Bundle().apply { putBundle("data", prices) }, BuySingleActivity::class.java)
        val single = nextIs<BuySingleActivity>()
        // The per-point price shown is 9.90.
        assertEquals("¥9.90/积分", text(single, R.id.single_price))
        val num = single.findViewById<EditText>(R.id.buy_num)
        // The pay button takes one tap a second (the first may fall within a second of an earlier test's tap).
        fun tap() = idle(1000).also { click(single, R.id.pay_btn) }
        tap()
        // An empty count and a count below 10 are each refused with their own toast; for example,
        // 5 gets the minimum-10 message.
        for ((n, toast) in listOf("" to "请填写购买积分", "5" to "购买次数至少10积分")) {
            num.setText(n)
            tap()
            assertEquals(toast, lastToast())
        }
        // The snapshot is taken here, not in pay, because this screen orders without PayDialog.
        before = StandInBackend.lastOrder(uid())
        num.setText("12")
        // 12 × 9.90 = 118.80, shown before paying and ordered as 11880 hundredths.
        assertEquals("118.80", text(single, R.id.amount))
        tap()
        val o = newOrder()
        assertEquals(listOf(12, 11880, false), listOf(o["points"].asInt, o["amount"].asInt, o["paid"].asBoolean))
    }

    @Test
    fun aCancelledWeChatPaymentKeepsTheGuidesPaywallUp() {
        AppRun.signIn()
        // Clearing CK_SPLASH_GUIDE makes the next launch run the guide again.
        SPUtil.setObject(app, "CK_SPLASH_GUIDE", false)
        AppRun.launch()
        click(nextIs<GuideFirstAct>(), R.id.btnNextStep)
        // Skipping at the sex step leads to the shop as the guide's paywall.
        click(nextIs<GuideSexAct>(), R.id.tvJump)
        val shop = nextIs<BuyVipScoreV2Activity>()
        packages(shop)
        click(shop, R.id.btnPayNow)
        pay(shop, R.id.btnWxPay)
        newOrder()
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        idle(1000)
        assertFalse(shop.isFinishing)
        // After the cancel the shop stays open and no other screen is started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPromotedApkDownloadsAndGoesToTheInstallerOrSaysItFailed() {
        val home = AppRun.signIn()
        // The install permission is granted up front, so a finished download goes straight to the
        // installer intent.
        shadowOf(home.packageManager).setCanRequestPackageInstalls(true)
        home.downloadApk(AppRun.backend + "files/seed/promo.apk")
        // The download starts only after ConformDialog's positive button is tapped.
        click(dialog<ConformDialog>(home).requireView(), R.id.positiveButton)
        var install: Intent? = null
        waitFor("installer") { install = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The file is stored under the cache's zhiying/apk folder with the URL's file name.
        assertTrue(File(home.cacheDir, "zhiying/apk/promo.apk").length() > 0)

        // Nothing listens on loopback port 1, so this download fails and shows 下载失败.
        home.downloadApk("http://127.0.0.1:1/none.apk")
        click(dialog<ConformDialog>(home).requireView(), R.id.positiveButton)
        waitFor("toast") { lastToast() == "下载失败" }
    }
}
