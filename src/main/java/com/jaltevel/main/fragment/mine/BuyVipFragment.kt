/*
 * Shows the membership purchase screen: a grid of packages loaded from the server, two rights
 * grids, a rotating ticker of generated purchase notices, a coupon countdown and a pay bar with
 * the selected package's price. When the view is created, the grids are set up and four server
 * requests run together in lifecycleScope. Their results fill the adapters, preselect a package
 * and decide whether the coupon dialog or the countdown appears. Selection lives on the adapter's
 * item objects through isSelect, which the click handler, setPayBtnText, getSelectedItem and
 * payNow all read. Paying opens PayDialog, creates an ali or wx order through the view model and
 * hands the result to the host activity. The countdown loop runs in downTimeJob, outside
 * lifecycleScope, and stops when the fragment is destroyed.
 */
package com.jaltevel.main.fragment.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ProvinceEntity
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WxOrderResultBean
import com.jaltevel.main.databinding.FragmentBuyVipBinding
import com.jaltevel.main.nicedialog.PayDialog
import com.jaltevel.main.nicedialog.VipCouponDialog
import com.jaltevel.main.rvAdapter.BuyVipScoreAdapter
import com.jaltevel.main.rvAdapter.ScoreVipRightsAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.keepScale2
import com.jaltevel.main.utils.parseFloat
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.CenterImageSpan
import com.jaltevel.main.viewmodel.BuyVipScoreViewModel
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.UserRechargeViewModel
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyVipFragment: BaseViewBindingFragment<FragmentBuyVipBinding>() {
    /**
     * The viewModels() delegate scopes both models to this fragment; package data and orders go
     * through viewModel, and config lookups go through configViewModel.
     */
    private val viewModel by viewModels<BuyVipScoreViewModel>()

    private val configViewModel by viewModels<ConfigViewModel>()

    private val buyVipScoreAdapter by lazy { BuyVipScoreAdapter() }

    private val rightsAdapter by lazy { ScoreVipRightsAdapter() }

    private val scoreRightsAdapter by lazy { ScoreVipRightsAdapter() }

    /**
     * Backing list filled by the package request. The adapter receives a copy made with toList(),
     * but the items are the same objects, so isSelect changes made through the adapter show here
     * too.
     */
    private val vipPackageBeans by lazy { mutableListOf<VipPackageBean>() }

    /**
     * Built on first use, so it reads the pay bar's on-screen position at that moment; both
     * callers wait for viewPayBottom.post so layout has run. The callback runs when the coupon is
     * received: it sets hasReceive, fades the pay bar in over 300 ms, redraws the discount label
     * and starts the countdown.
     */
    private val couponDialog by lazy {
        val location = IntArray(2)
        binding.viewPayBottom.getLocationOnScreen(location)
        VipCouponDialog(requireContext(), location[1].toFloat()) {
            hasReceive = true
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 300
            binding.viewPayBottom.startAnimation(anim)

            showPrice()
            startCouponDownTime()
        }
    }

    /**
     * Avatar icons for the ticker lines; each line picks one with rand % 15.
     */
    private val resArray by lazy {
        intArrayOf(
            R.drawable.ic_splash_vip_avatar_1,
            R.drawable.ic_splash_vip_avatar_2,
            R.drawable.ic_splash_vip_avatar_3,
            R.drawable.ic_splash_vip_avatar_4,
            R.drawable.ic_splash_vip_avatar_5,
            R.drawable.ic_splash_vip_avatar_6,
            R.drawable.ic_splash_vip_avatar_7,
            R.drawable.ic_splash_vip_avatar_8,
            R.drawable.ic_splash_vip_avatar_9,
            R.drawable.ic_splash_vip_avatar_10,
            R.drawable.ic_splash_vip_avatar_11,
            R.drawable.ic_splash_vip_avatar_12,
            R.drawable.ic_splash_vip_avatar_13,
            R.drawable.ic_splash_vip_avatar_14,
            R.drawable.ic_splash_vip_avatar_15)
    }

    /**
     * Parsed once from assets/province.json, with the first entry dropped. Any failure, including
     * an empty list where removeAt(0) throws, gives an empty list. That empty list later makes the
     * ticker's modulo throw, so no ticker is shown.
     */
    private val provinceList by lazy {
        try {
            val jsondata = ResourceUtils.readAssets2String("province.json")     //获取assets目录下的json文件数据
            val type = object : TypeToken<List<ProvinceEntity>>() {}.type
            val list: MutableList<ProvinceEntity> = GsonUtils.fromJson(jsondata, type)
            list.removeAt(0)
            list
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Fixed white 13sp discount label. It is drawn at start, when the coupon is received and when
     * the default package is chosen.
     */
    private fun showPrice() {
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        SpanUtils.with(binding.tvDiscount)
            .append("优惠")
            .setForegroundColor(whiteColor)
            .setFontSize(13, true)
            .append("¥50")
            .setForegroundColor(whiteColor)
            .setFontSize(13, true)
            .create()
    }

    /**
     * The countdown loop never ends by itself and its scope is not tied to the lifecycle, so
     * cancelling it here is what stops it.
     */
    override fun onDestroy() {
        super.onDestroy()

        downTimeJob?.cancel()
        downTimeJob = null
    }
    private var downTimeJob: Job? = null

    /**
     * Any running loop is cancelled first, so a repeat call replaces the old loop instead of
     * adding a second one. The IO coroutine only sleeps and posts a UI refresh every 100 ms. The
     * empty handler swallows exceptions from the job.
     */
    private fun startCouponDownTime() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->  }
        downTimeJob?.cancel()
        downTimeJob = CoroutineScope(coroutineExceptionHandler).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                while (true) {
                    delay(100)
                    ThreadUtils.runOnUiThread {
                        setCouponLeftTime()
                    }
                }
            }
        }
    }

    private var hasReceive = false

    /**
     * The four time parts are written only while the coupon group is VISIBLE; ticks while it is
     * hidden do nothing.
     */
    fun setCouponLeftTime() {
        if (binding.groupCoupon.visibility == View.VISIBLE) {
            val lessHours = getLessTime(UserRechargeViewModel.receiveTime)
            binding.tvLeftHour.text = String.format(Locale.getDefault(), "%02d", lessHours[0])
            binding.tvLeftMin.text = String.format(Locale.getDefault(), "%02d", lessHours[1])
            binding.tvLeftSecond.text = String.format(Locale.getDefault(), "%02d", lessHours[2])
            binding.tvLeftMills.text = String.format(Locale.getDefault(), "%02d", lessHours[3])
        }
    }

    /**
     * Returns the time left in a 24-hour window that starts at startTime, clamped at zero.
     * Example: 3,723,456 ms left gives 3723 s, so hours 1, minutes 2, seconds 3 and milliseconds
     * 456.
     */
    private fun getLessTime(startTime: Long): Array<Int> {
        val timeLong = (startTime + 24 * 3600 * 1000 - System.currentTimeMillis()).coerceAtLeast(0L)
        val timeInSecond = timeLong / 1000
        val hours = (timeInSecond / 3600).toInt()
        val mins = (timeInSecond % 3600 / 60).toInt()
        val seconds = (timeInSecond % 60).toInt()
        val mills = (timeLong % 1000).toInt()
        return arrayOf(hours, mins, seconds, mills)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentBuyVipBinding {
        return FragmentBuyVipBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        fun getInstance(): BuyVipFragment {
            return BuyVipFragment()
        }
    }

    /**
     * Order matters: initView attaches the adapters before initData fills them, and initEvent then
     * sets the listeners on those adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Packages show in three columns; both rights grids use five.
        binding.rvVipList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvVipList.adapter = buyVipScoreAdapter

        binding.rvRightsList.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvRightsList.adapter = rightsAdapter

        binding.rvScoreRightsList.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvScoreRightsList.adapter = scoreRightsAdapter

        showPrice()
    }

    private fun initData() {
        if (isDetached) return

        // All four requests start together via async and are awaited in turn, so the UI updates
        // below wait for the slowest one. They then run on lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            val vipPackageInfoDeferred = async {
                viewModel.getVipPackageInfo()
            }
            val vipScoreTipsDeferred = async {
                configViewModel.getConfigById(286)
            }
            val vipRightsListDeferred = async {
                configViewModel.getConfig("hyqy")
            }
            val scoreRightsListDeferred = async {
                configViewModel.getConfig("jfqy")
            }

            val vipPackageInfo = vipPackageInfoDeferred.await()
            val vipScoreTips = vipScoreTipsDeferred.await()
            val vipRightsList = vipRightsListDeferred.await()
            val scoreRightsList = scoreRightsListDeferred.await()

            // Only a successful, non-empty response replaces the list. Otherwise the adapter gets
            // the current contents, which are empty on first load.
            if (vipPackageInfo?.isSuccess == true && !vipPackageInfo.data.isNullOrEmpty()) {
                vipPackageBeans.clear()
                vipPackageBeans.addAll(vipPackageInfo.data)

                // 将默认支付套餐选中
                val defaultSelectVip = vipPackageBeans.firstOrNull { vipPackage -> vipPackage.isDefault == 1 }
                // If no package is flagged isDefault == 1, the first one is selected, so a
                // successful load always starts with a selection.
                if (defaultSelectVip == null) {
                    vipPackageBeans[0].isSelect = true
                } else {
                    val index = vipPackageBeans.indexOf(defaultSelectVip)
                    vipPackageBeans[index].isSelect = true
                }
            }
            buyVipScoreAdapter.setNewData(vipPackageBeans.toList())

            // Posted so the pay bar is laid out before couponDialog may first read its position.
            // The coupon is offered only when a package with id 3 is present.
            binding.viewPayBottom.post {
                if (vipPackageBeans.any { it.id == 3 }) {
                    showCouponDialog()
                }
            }
            setPayBtnText()

            // The tips text comes as HTML from a config entry and is set as spannable text; a
            // missing value becomes an empty string.
            if (vipScoreTips?.isSuccess == true) {
                binding.tvVipRightsTips.setText(Html.fromHtml(vipScoreTips.data?.dictValue ?: "", Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            }

            // Each rights grid keeps its previous data when its request fails or returns nothing.
            if (vipRightsList?.isSuccess == true && !vipRightsList.data.isNullOrEmpty()) {
                rightsAdapter.setNewData(vipRightsList.data)
            }

            if (scoreRightsList?.isSuccess == true && !scoreRightsList.data.isNullOrEmpty()) {
                scoreRightsAdapter.setNewData(scoreRightsList.data)
            }
        }

        // 设置模拟购买信息
        setBuyVipSimpleInfo()
    }

    /**
     * EventBus delivers on the main thread. Only messages whose code is 28672 trigger the same
     * posted coupon check used in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCouponDialog(needToShow: CastMessage<Boolean?>) {
        if (needToShow.code == 28672) {
            binding.viewPayBottom.post {
                if (vipPackageBeans.any { it.id == 3 }) {
                    showCouponDialog()
                }
            }
        }
    }

    /**
     * Example: a receiveTime two hours ago gives 7,200,000 ms, which is under the 86,400,000 ms
     * day, so the countdown shows directly. An older or zero receiveTime opens the dialog instead.
     */
    private fun showCouponDialog() {
        val lastReceiveCouponTime = UserRechargeViewModel.receiveTime
        val curTime = System.currentTimeMillis()
        val oneDay = 24 * 3600 * 1000
        if (curTime - lastReceiveCouponTime < oneDay) {
            binding.groupCoupon.visibility = View.VISIBLE
            hasReceive = true
            startCouponDownTime()
        } else {
            val location = IntArray(2)
            binding.viewPayBottom.getLocationInWindow(location)
            couponDialog.show()
        }
    }

    private fun setBuyVipSimpleInfo() {
        try {
            // Holds ten ticker lines; each line is built from one random number.
            val infoArray = arrayOfNulls<SpannableString>(10)
            for (i in 0..9) {
                infoArray[i] = null
            }

            for (i in 0..9) {
                // One random value drives the province, the minutes (0 to 28) and the avatar
                // through separate moduli.
                val rand = abs(Random.nextInt())
                // 拼接模拟信息
                val province = provinceList[rand % provinceList.size]
                val targetMin = rand % 29
                val targetSpan = " ${targetMin}分钟前"
                // The line starts with two spaces; the first one is covered by the avatar image
                // span set over index 0 to 1.
                val info = "  来自${province}的用户$targetSpan 购买了 豪华套餐 "
                val spannableString = SpannableString(info)
                // 拼接上图标
                val drawable = ContextCompat.getDrawable(requireContext(), resArray[rand % resArray.size])
                drawable?.let {
                    spannableString.setSpan(CenterImageSpan(requireContext(), drawable), 0, 1, 1)
                }
                // Colors the four characters of the package name, found by its first occurrence in
                // the line.
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ea442c)), info.indexOf("豪华套餐"), info.indexOf("豪华套餐") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                infoArray[i] = spannableString
            }
            // Lines rotate every 2000 ms with the slide animations. An exception anywhere while
            // building is logged under the customTextSwitcher tag, and the switcher is left
            // unbound.
            binding.customTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
            binding.customTextSwitcher.setOutAnimation(R.anim.animation_down_up_out_animation)
            binding.customTextSwitcher.bindData(infoArray)
            binding.customTextSwitcher.startSwitch(2000L)
        } catch (e: Exception) {
            LogUtils.dTag("customTextSwitcher", e.message)
        }
    }

    private fun initEvent() {
        // Opens WebViewActivity with the title and url wrapped in a Bundle under the "data" extra.
        binding.tvVipAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "会员服务协议")
                putString("url", "https://app.example/docs/会员服务协议.html")
            }
            val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                putExtra("data", bundle)
            }
            startActivity(intent)
        }

        buyVipScoreAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= buyVipScoreAdapter.data.size) return@setOnItemClickListener

            val selectData = buyVipScoreAdapter.data[position]
            // Looked up before the clicked item is marked, so this is the previous selection, or
            // the clicked item itself when it was already selected.
            val selectedItem = buyVipScoreAdapter.data.firstOrNull {
                (it is ScorePackageBean && it.isSelect) || (it is VipPackageBean && it.isSelect)
            }
            when(selectData) {
                is ScorePackageBean -> {
                    selectData.isSelect = true
                    if (selectedItem == null) {
                        buyVipScoreAdapter.notifyItemChanged(position)
                    } else {
                        val oldSelectPosition = buyVipScoreAdapter.data.indexOf(selectedItem)
                        // Clicking the score package that is already selected changes nothing.
                        if (oldSelectPosition != position) {
                            // 旧的取消选择
                            (selectedItem as ScorePackageBean).isSelect = false
                            buyVipScoreAdapter.notifyItemChanged(oldSelectPosition)
                            buyVipScoreAdapter.notifyItemChanged(position)
                        }
                    }
                }

                is VipPackageBean -> {
                    selectData.isSelect = true
                    if (selectedItem != null) {
                        val oldSelectPosition = buyVipScoreAdapter.data.indexOf(selectedItem)
                        // Clicking the VIP package that is already selected returns before any
                        // refresh, since its flag was already true.
                        if (oldSelectPosition == position) return@setOnItemClickListener
                        // 旧的取消选择
                        (selectedItem as VipPackageBean).isSelect = false
                        buyVipScoreAdapter.notifyItemChanged(oldSelectPosition)
                    }

                    // 选中默认套餐时显示优惠券
                    if (selectData.isDefault == 1) {
                        binding.groupCoupon.visibility = View.VISIBLE
                        showPrice()
                    } else {
                        binding.groupCoupon.visibility = View.INVISIBLE
                    }
                    buyVipScoreAdapter.notifyItemChanged(position)

                    // Refreshes the pay bar price for the newly selected package.
                    setPayBtnText()
                }
            }
        }

        binding.btnPayNow.setOnClickListener {
            payNow()
        }
    }

    private fun payNow() {
        // Uses the same selection lookup as the click handler, so payment follows whatever item is
        // flagged.
        val selectedItem = buyVipScoreAdapter.data.firstOrNull {
            (it is ScorePackageBean && it.isSelect) || (it is VipPackageBean && it.isSelect)
        }
        val payPrice = getPayPrice(selectedItem)
        // costType 1 means a score package. Anything else, including no selection, sends 2, and no
        // selection also sends id 0.
        val costType = if (selectedItem is ScorePackageBean) 1 else 2
        val id = if (selectedItem is ScorePackageBean) selectedItem.id
            else if (selectedItem is VipPackageBean) selectedItem.id else 0

        // The dialog shows the price or "0.00". The callback type "ali" takes the ali path and
        // every other value takes the wx path. An order result reaches payment only when the host
        // activity is a BuyVipScoreV2Activity; a failed or null result shows the pay_failed toast.
        PayDialog(
            (activity as? Context),
            payPrice?.keepScale2() ?: "0.00"
        ) { _, type ->
            lifecycleScope.launch {
                if (type == "ali") {
                    val aliOrderResult = viewModel.createAliOrder(costType, id ?: 0)
                    if (aliOrderResult?.isSuccess == true) {
                        (activity as? BuyVipScoreV2Activity)?.aliPay(aliOrderResult.data as AliOrderResultBean)
                    } else {
                        showShort(getString(R.string.pay_failed))
                    }
                } else {
                    val wxOrderResult = viewModel.createWxOrder(costType, id ?: 0)
                    if (wxOrderResult?.isSuccess == true){
                        (activity as? BuyVipScoreV2Activity)?.wxPay(wxOrderResult.data as WxOrderResultBean)
                    } else {
                        showShort(getString(R.string.pay_failed))
                    }
                }
            }
        }.setShowBottom(true).show(childFragmentManager)
    }

    /**
     * Price is amount times a discount factor. The discount applies when useType is 0, or 1 for a
     * member, and it parses above zero; otherwise the factor is 1.0. Example: amount 100, discount
     * 0.8 and useType 0 give 80.0. A null amount gives null, and no selection gives 0.0.
     */
    private fun getPayPrice(selectedItem: Any?): BigDecimal? {
        return when(selectedItem) {
            is ScorePackageBean -> {
                val useDiscount = (selectedItem.useType == 0) || (selectedItem.useType == 1 && SPUtil.isMember())
                val discountValue = if (useDiscount && selectedItem.discount.parseFloat() > 0) {
                    BigDecimal(selectedItem.discount ?: 1f.toString())
                } else {
                    BigDecimal(1f.toString())
                }
                selectedItem.amount?.let { BigDecimal(it).multiply(discountValue) }
            }
            is VipPackageBean -> {
                val useDiscount = (selectedItem.useType == 0) || (selectedItem.useType == 1 && SPUtil.isMember())
                val discountValue = if (useDiscount && selectedItem.discount.parseFloat() > 0) {
                    BigDecimal(selectedItem.discount ?: 1f.toString())
                } else {
                    BigDecimal(1f.toString())
                }
                selectedItem.amount?.let { BigDecimal(it).multiply(discountValue) }
            }
            else -> {
                BigDecimal(0f.toString())
            }
        }
    }

    /**
     * Returns the selected VipPackageBean, falls back to the first item, and returns null when the
     * adapter is empty.
     */
    fun getSelectedItem(): VipPackageBean? {
        return if (buyVipScoreAdapter.data.isEmpty()) {
            null
        } else {
            buyVipScoreAdapter.data.firstOrNull { it is VipPackageBean && it.isSelect } as? VipPackageBean
                ?: buyVipScoreAdapter.data[0] as VipPackageBean
        }
    }

    /**
     * Only a selected VipPackageBean updates the label; a selected score package or no selection
     * leaves the previous text in place.
     */
    private fun setPayBtnText() {
        val selectedVipPackageBean = buyVipScoreAdapter.data.firstOrNull { it is VipPackageBean && it.isSelect }
        selectedVipPackageBean?.let {
            val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
            val payPrice = getPayPrice(selectedVipPackageBean)
            SpanUtils.with(binding.tvPayPrice)
                .append("¥")
                .setForegroundColor(whiteColor)
                .setFontSize(15, true)
                .setBold()
                .append(payPrice?.keepScale2() ?: "0.00")
                .setForegroundColor(whiteColor)
                .setFontSize(24, true)
                .setBold()
                .create()
        }
    }
}
