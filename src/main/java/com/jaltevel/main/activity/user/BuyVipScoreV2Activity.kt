/*
 * Shows the points-package purchase screen: a single-page pager hosting BuyVipFragment, the cached
 * user's avatar, name and VIP expiry, and WeChat or Alipay checkout. Back presses first refresh
 * coupon data and show VipBackDialog, whose pay choice leads to payNow, then PayDialog, then a
 * server order, then wxPay or aliPay. The isToPay flag and the from extra are shared state:
 * onPause sends visitors whose from contains 引导页 back to SplashActivity unless a payment is in
 * progress. EventBus is registered in initView and unregistered in onDestroy, and it delivers
 * user-info refreshes and the WeChat payment result.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.SplashActivity
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.base.CommViewPagerFragmentAdapter
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.GetUserInfoSucEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WxOrderResultBean
import com.jaltevel.main.databinding.ActBuyVipBinding
import com.jaltevel.main.fragment.mine.BuyVipFragment
import com.jaltevel.main.nicedialog.ContactUsDialog
import com.jaltevel.main.nicedialog.PayDialog
import com.jaltevel.main.nicedialog.VipBackDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.ViewPagerHelper
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.keepScale2
import com.jaltevel.main.utils.parseDouble
import com.jaltevel.main.utils.parseFloat
import com.jaltevel.main.utils.pay.AlipayUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.view.indicator.SimplePagerTitleView
import com.jaltevel.main.viewmodel.BuyVipScoreViewModel
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class BuyVipScoreV2Activity : BaseViewBindingAct<ActBuyVipBinding>() {

    private var vipFragment: BuyVipFragment?=null

    /**
     * Holds the indicator tab labels, and its size sets the indicator's tab count, so it has to
     * stay in step with the fragment list built in initViewPager.
     */
    private val titles: List<String> by lazy { mutableListOf("积分套餐",)
    }

    internal val viewModel: BuyVipScoreViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()

    companion object {
        const val SDK_PAY_FLAG = 1
        const val CHECK_ORDER_STATE = 2

        // With a null context, no activity is started. The from value is read back in onCreate and
        // drives both the statistics events and the 引导页 behaviour.
        fun startActivity(context: Context?, showScoreFirst: Boolean = false, from: String) {
            val intent = Intent(context, BuyVipScoreV2Activity::class.java)
            intent.putExtra("showScoreFirst", showScoreFirst)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }
    }
    /**
     * Stays empty when no extra was passed, so every contains(引导页) check is false and the
     * guide-specific branches never run.
     */
    private var from: String=""
    override fun createViewBinding(layoutInflater: LayoutInflater): ActBuyVipBinding {
        return ActBuyVipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initView, because initView already uses from for statistics and the
        // title bar text.
        from = intent?.getStringExtra("from")?:""
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Registration happens once per onCreate and is undone in onDestroy, which keeps
        // updateUserInfo and wxPayEvent live for the activity's whole lifetime, including while
        // paused during payment.
        EventBus.getDefault().register(this)
        val map = mutableMapOf("from" to from)
        UMEvent.doStatistics("event_pay_show", map)
        if (from.contains("引导页")){
            UMEvent.doStatistics("event_guide_pay_show", map)
        }
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()

        if (from.contains("引导页")){
            binding.titleBar.setRightText("免费体验")
        }

        setUserInfo()
        initViewPager()

    }

    private fun initViewPager() {
        // The fragment reference is kept because onBackPressed asks it for the currently selected
        // package.
        vipFragment = BuyVipFragment.getInstance()
        val list = mutableListOf<Fragment>(vipFragment!!)
        initIndicator()
        binding.viewpager2.adapter =
            CommViewPagerFragmentAdapter(supportFragmentManager, lifecycle, list)
        binding.viewpager2.offscreenPageLimit = 2
        // Each time page 0 is selected, a CastMessage with code 28672 and data true is posted to
        // the EventBus.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    EventBus.getDefault().post(CastMessage(28672, true))
                }
            }
        })
    }

    private fun initData() {
        binding?.viewpager2?.setCurrentItem(0, false)
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {

            // 从引导页过来时右侧按钮是“免费体验”，直接回到开屏页；否则弹出联系我们
            if (from.contains("引导页")){
                SPUtil.setObject( this,
                    "CK_SPLASH_GUIDE", true)
                ActivityUtils.startActivity(SplashActivity::class.java)
                // Keeps onPause from opening the splash screen a second time.
                isToPay = true
                finish()
            }else
            ContactUsDialog().setMargin(48).show(supportFragmentManager)
        }

        binding.ivAvatar.setOnDebounceClickListener {
        }
        binding.tvNickName.setOnDebounceClickListener {
        }
    }


    private fun setUserInfo() {
        // Reads the cached user object. A missing user or wxUser leaves the name null and falls
        // back to the default avatar and the not_vip text.
        val user: User? = SPUtil.getObject(this, "user") as User?
        val header = user?.wxUser?.header
        if (!header.isNullOrBlank()) {
            binding.ivAvatar.loadImage(user?.wxUser?.header, true)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_ai_chatter)
        }
        binding.tvNickName.text = user?.wxUser?.userName
        binding.tvVipEndTime.text =
            if (!user?.wxUser?.expireDate.isNullOrEmpty()) "VIP有效${user?.wxUser?.expireDate}" else getString(
                R.string.not_vip
            )
    }

    /**
     * Runs on the main thread, so it can touch the views directly, and it re-renders the header
     * from the cache whenever a GetUserInfoSucEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(getUserInfoSucEvent: GetUserInfoSucEvent) {
        setUserInfo()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.color_cbcbcb)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
                simplePagerTitleView.text = titles[index]
                // Switches pages without animation, and ViewPagerHelper keeps the indicator in
                // sync with the pager.
                simplePagerTitleView.setOnClickListener {
                    binding.viewpager2.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.white))
                indicator.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager2)
    }

    /**
     * Set to true when a payment is started or the free-trial button is pressed, and reset to
     * false by the WeChat result message. While it is true, onPause does not redirect to the
     * splash screen.
     */
    private var isToPay = false
    fun wxPay(wxPayReq: WxOrderResultBean) {
        isToPay = true
        // Every field is copied from the server's order response, and the request is sent through
        // the app-wide WeChat API object.
        val req = PayReq()
        req.appId = wxPayReq?.appid // 应用APPID
        req.partnerId = wxPayReq?.partnerid // 商户号
        req.prepayId = wxPayReq?.prepayid // 预支付订单号
        req.packageValue = wxPayReq?.packagevalue
        req.nonceStr = wxPayReq?.noncestr // 随机字符串，由服务器生成
        req.timeStamp = wxPayReq?.timestamp // 时间戳，由服务器给出
        req.sign = wxPayReq?.sign
        App.instance?.mWxApi?.sendReq(req)
    }


    fun aliPay(orderBean: AliOrderResultBean) {
        isToPay = true
        // A null order number is passed as an empty string, and from is forwarded to AlipayUtil.
        AlipayUtil.pay(this, orderBean.orderSn?:"",from)
    }

    /**
     * Receives every CastMessage, but only code 4160 is handled. Its data string is compared with
     * 支付成功 to pick the success or error event, and the same string is reported as error_type in
     * both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPayEvent(message: CastMessage<*>) {
        if (message.code == 4160) {
            isToPay = false
            // 上报
            val map = mutableMapOf("from" to from, "pay_way" to "微信", "error_type" to message.data.toString())
            if (message.data.toString() == "支付成功") {
                UMEvent.doStatistics("event_pay_suc", map)
                if (from.contains("引导页")){
                    UMEvent.doStatistics("event_guide_pay_suc", map)
                }
            } else {
                UMEvent.doStatistics("event_pay_error", map)
                if (from.contains("引导页")){
                    UMEvent.doStatistics("event_guide_pay_error", map)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Exiting is deferred: the coupon info is refreshed and cached as JSON first, and only then is
     * VipBackDialog shown. The screen closes through super.onBackPressed only from the dialog's
     * first callback.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            // 更新优惠券信息
           val res = configViewModel.getCouponInfo()
            if (res?.isSuccess() == true){
                SPUtil.setObject(this@BuyVipScoreV2Activity,  "CK_COUPON_INFO", GsonUtils.toJson(res.data))
            }
            val selectVipBean = vipFragment?.getSelectedItem()
            VipBackDialog(
                selectVipBean,{
                    super.onBackPressed()
                },
                {
                    // Replacing from changes the label on later statistics. It also removes 引导页
                    // from the value, so onPause stops redirecting to the splash screen after this
                    // point.
                    from = "vip页面挽留弹窗"
                    // The dialog passes the coupon to use through it, and that coupon both lowers
                    // the shown price and is sent with the order.
                    payNow(selectVipBean, it)
                }
            ).show(supportFragmentManager)
        }
    }

    /**
     * Runs on every pause, including when another activity comes to the front, so isToPay is what
     * tells leaving for payment apart from leaving the screen.
     */
    override fun onPause() {
        super.onPause()

        // 从引导页过来且没有去支付时，跳转开屏页
        if (from.contains("引导页") && !isToPay){
            SPUtil.setObject( this, "CK_SPLASH_GUIDE", true)
            ActivityUtils.startActivity(SplashActivity::class.java)
        }
    }

    /**
     * The first argument, 2, is passed to both order calls unchanged. A failed or null response
     * only shows the pay_failed toast.
     */
    private fun payNow(vipBean : VipPackageBean?, couponInfo : CouponInfo?){
        val packageId = vipBean?.id

        PayDialog(this@BuyVipScoreV2Activity, getPrice(vipBean, couponInfo)) { _, payWay ->
            lifecycleScope.launch {
                // Any payWay other than ali goes through the WeChat order path.
                if (payWay.equals("ali")) {
                    // A missing package id is sent as 0. The coupon id is null when no unused
                    // coupon is passed.
                    val res = viewModel.createAliOrder(2, packageId?:0, couponInfo?.takeIf { it.isUse != 1 }?.id)
                    if (res?.isSuccess() == true) {
                        aliPay(res.data as AliOrderResultBean)
                    }else{
                        showShort(getString(R.string.pay_failed))
                    }
                } else {
                    val res = viewModel.createWxOrder(2, packageId?:0, couponInfo?.takeIf { it.isUse != 1 }?.id)
                    if (res?.isSuccess() == true){
                        wxPay(res.data as WxOrderResultBean)
                    }else{
                        showShort(getString(R.string.pay_failed))
                    }
                }
            }
        }.setShowBottom(true).show(this@BuyVipScoreV2Activity.supportFragmentManager)
    }

    /**
     * Returns the amount PayDialog displays. A package amount of 30 with discount 0.8 gives 24,
     * and an unused coupon of 5 then gives 19.
     */
    private fun getPrice(vipBean : VipPackageBean?, couponInfo: CouponInfo?) : String{
        // 当前价格显示
        val discount = if ( (vipBean?.useType == 0 || vipBean?.useType == 1 && SPUtil.isMember()) && parseFloat(vipBean?.discount) > 0 ) BigDecimal(vipBean?.discount?:"1.0") else BigDecimal("1.0")
        // A null amount leaves price null, and that ends up as 0.01 after the floor below.
        var price = vipBean?.amount?.let { BigDecimal(it).multiply(discount) }
        // An unused coupon (isUse other than 1) is subtracted as a whole number. A coupon amount
        // of 5 turns 24 into 19.
        price = if (couponInfo != null && couponInfo?.isUse != 1){
            val amount = couponInfo?.amount
            price?.subtract(amount?.toLong()?.toBigDecimal())
        }else price
        val priceValue = price?.keepScale2()?.parseDouble()
        // Floors the result at 0.01, so a coupon larger than the price, for example 30 off 19,
        // gives 0.01 rather than a negative amount.
        return Math.max(0.01, priceValue ?: 0.0).toString()
    }
}
