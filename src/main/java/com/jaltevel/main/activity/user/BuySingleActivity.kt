/*
 * Lets the user buy a chosen number of points at one unit price and starts a WeChat payment for
 * the total. The price list comes in the launching intent's "data" bundle. Its first entry's
 * amount sets both the shown unit price and every total, and typing in buyNum recomputes the total
 * shown in amount. Pressing pay checks the count, builds an OrderReq, asks MemberViewModel for a
 * WeChat order, parses the response into WXPayReq and passes it to the WeChat API held by App. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so onMessage receives
 * events only while it exists.
 */
package com.jaltevel.main.activity.user

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.OrderReq
import com.jaltevel.main.bean.WXPayReq
import com.jaltevel.main.databinding.ActBuySingleBinding
import com.jaltevel.main.nicedialog.ContactUsDialog
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.CheckClick
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.MemberViewModel
import com.google.gson.JsonElement
import com.tencent.mm.opensdk.modelpay.PayReq
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuySingleActivity : BaseViewBindingAct<ActBuySingleBinding>(),
    View.OnClickListener {

    private val mViewModel: MemberViewModel by viewModels()

    /**
     * Only element 0 is ever read; an empty list makes the unit price "0" and every total 0.00.
     */
    private var buySinglePrice = ArrayList<MemberCost>()

    /**
     * Holds "ali" or "wx", written by the check-change listeners and the two method buttons.
     */
    private var payMethod: String? = null         //支付方式

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be registered for onMessage to be delivered; the matching unregister
        // in onDestroy keeps the bus from holding it after destruction.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        binding.title.setText("单次购买")
        try {
            // A missing bundle and a missing list both fall back to an empty list, never null.
            buySinglePrice = intent.getBundleExtra("data")
                ?.getParcelableArrayList("buy_single_price") ?: ArrayList()
            binding.singlePrice.setText(
                "¥${if (buySinglePrice.isNotEmpty()) buySinglePrice[0].amount else 0}/积分"
            )

            binding.title.setOnBackListener {
                finish()
            }

            binding.title.setOnSettingsListener {
                ContactUsDialog().setMargin(48).show(supportFragmentManager)
            }

            payMethod = "ali" // 默认支付宝支付

            binding.apply {

                payWx?.isChecked = true
                payAli?.isChecked = false

                aliPayBtn?.setOnClickListener(this@BuySingleActivity)
                wxPayBtn?.setOnClickListener(this@BuySingleActivity)
                payBtn?.setOnClickListener(this@BuySingleActivity)

                // 仅支持微信支付，禁用支付方式切换
                payWx?.isEnabled = false
                payAli?.isEnabled = false
                wxPayBtn?.isEnabled = false
                aliPayBtn?.isEnabled = false

                buyNum?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        try {
                            // Runs after every edit, e.g. unit amount "0.50" and text "12" show
                            // "6.00". A non-numeric price string makes the BigDecimal constructor
                            // throw, which is caught and printed here.
                            amount.text = getTotalAmount().toPlainString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                })

                // Each listener checks its own box and clears the other, keeping the two
                // exclusive. Acting only when b is true means the unchecked box's listener does
                // nothing, so the calls do not bounce back and forth.
                payWx?.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        payMethod = "wx"
                        binding.payWx?.isChecked = true
                        binding.payAli?.isChecked = false
                    }
                }
                payAli?.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        payMethod = "ali"
                        binding.payWx?.isChecked = false
                        binding.payAli?.isChecked = true
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActBuySingleBinding {
        return ActBuySingleBinding.inflate(layoutInflater)
    }


    override fun onClick(v: View) {
        when (v.id) {

            R.id.ali_pay_btn -> {
                payMethod = "ali"
                binding.payWx?.isChecked = false
                binding.payAli?.isChecked = true
            }
            R.id.wx_pay_btn -> {
                payMethod = "wx"
                binding.payWx?.isChecked = true
                binding.payAli?.isChecked = false
            }
            R.id.pay_btn -> {
                // Order creation runs only when CheckClick.isClick() returns false.
                if (!CheckClick.isClick())
                    createBuySingleOrder()
            }

        }
    }

    //获取购买的积分数量
    private fun getBuyNum(): Int {
        return try {
            // Empty text, non-numeric text and values outside Int range all make toInt throw, so
            // the result is 0.
            binding.buyNum?.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }


    //检测积分数量是否符合要求 大于等于10
    private fun isNumOk(num: Int): Boolean {
        // 9 fails and 10 passes.
        return num >= 10
    }

    //获取总金额
    private fun getTotalAmount(): BigDecimal {
        // The unit price string times the count, rounded half-up to two decimals, e.g. "0.333" ×
        // 10 = 3.330 gives 3.33.
        return BigDecimal(if (buySinglePrice.isNotEmpty()) buySinglePrice[0].amount else "0")
            .multiply(BigDecimal(getBuyNum()))
            .setScale(2, RoundingMode.HALF_UP)
    }

    //创建单次购买订单
    private fun createBuySingleOrder() {
        // Empty text is rejected first, so the user sees the fill-in prompt instead of the
        // minimum-count prompt that getBuyNum's 0 would trigger.
        if (TextUtils.isEmpty(binding.buyNum.text.toString())) {
            showShort("请填写购买积分")
            return
        }
        if (!isNumOk(getBuyNum())) {
            showShort("购买次数至少10积分")
            return
        }
        val orderReq =
            OrderReq()
        // The two-decimal total is scaled by 100 and truncated to Int, so 6.00 becomes 600.
        orderReq.amount = getTotalAmount().multiply(BigDecimal(100)).toInt()
        orderReq.appType = 1
        orderReq.costType = 1  //单次购买为1
        orderReq.gptUseNum = getBuyNum()
        ALog.D("创建订单参数>>$orderReq")
        /**
         * 创建订单
         */
        mViewModel.wxOrderPay(orderReq).observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // The response is turned back into a string and parsed with fastjson. Any
                        // failure is printed and shown as a short toast, and no payment request is
                        // sent.
                        val wxInfo = JSON.parseObject<WXPayReq>(
                            data.toString(),
                            object : TypeReference<WXPayReq>() {}
                        )
                        wxPlay(wxInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showShort("支付异常")
                    }
                }

                override fun onFailure(msg: String) {

                }

                override fun onCompleted() {

                }
            })
        }
    }


    /**
     * Copies each field one to one; a null wxPayReq gives a request with every field null. If
     * App's instance or mWxApi is null, the safe calls skip sending without notice.
     */
    internal fun wxPlay(wxPayReq: WXPayReq?) {
        val request = PayReq()
        request.appId = wxPayReq?.appid
        request.partnerId = wxPayReq?.partnerid
        request.prepayId = wxPayReq?.prepayid
        request.packageValue = wxPayReq?.packagevalue
        request.nonceStr = wxPayReq?.noncestr
        request.timeStamp = wxPayReq?.timestamp
        request.sign = wxPayReq?.sign
        App.getInstance()?.mWxApi?.sendReq(request)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        // Only a message whose code equals 4160 is handled, and only by logging; every other code
        // is ignored.
        if (msg.code == 4160) {
            ALog.D("微信支付成功")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
