/*
 * Shows score packages in a horizontal list, a four-column grid of rights, a tip text and a ticker
 * of generated purchase notices, then opens a payment dialog for the selected package and sends
 * the order result to the host activity. The selection lives only in each adapter item's isDefault
 * flag. initData makes sure one item is flagged, the item click listener moves the flag, and the
 * pay button reads it back. onViewCreated runs initView, initData and initEvent in that order, so
 * adapters are attached before data arrives and listeners are registered last.
 */
package com.jaltevel.main.fragment.mine

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.ProvinceEntity
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.databinding.FragmentBuyScoreBinding
import com.jaltevel.main.nicedialog.PayDialog
import com.jaltevel.main.rvAdapter.BuyVipScoreAdapter
import com.jaltevel.main.rvAdapter.ScoreVipRightsAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.keepScale2
import com.jaltevel.main.utils.parseFloat
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.CenterImageSpan
import com.jaltevel.main.viewmodel.BuyVipScoreViewModel
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *@Description: 购买积分套餐页面
 */
class BuyScoreFragment : BaseViewBindingFragment<FragmentBuyScoreBinding>() {

    /**
     * Supplies the score package list and creates the Ali and Wx orders; configViewModel below
     * answers the two config lookups.
     */
    private val viewModel by viewModels<BuyVipScoreViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()

    private val buyVipScoreAdapter by lazy { BuyVipScoreAdapter() }

    private val rightsAdapter by lazy { ScoreVipRightsAdapter() }

    //储存从接口获取到的积分套餐数据，并且处理好默认数据。
    private val scorePackageBeans: MutableList<ScorePackageBean> by lazy { mutableListOf() }

    //模拟社交属性的头像
    private val resArray by lazy {
        // Avatar drawables for the ticker, picked with m % size, so each of the 15 can appear.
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
            R.drawable.ic_splash_vip_avatar_15
        )
    }

    /**
     * Parsed from the province.json asset with its first entry dropped. Any exception, including
     * removeAt on an empty parse, yields an empty list, and the ticker then never gets bound.
     */
    private val provinceList: List<ProvinceEntity> by lazy {
        try {
            val jsonStr = ResourceUtils.readAssets2String("province.json")
            val list: MutableList<ProvinceEntity> =
                GsonUtils.fromJson(jsonStr, object : TypeToken<List<ProvinceEntity>>() {}.type)
            list.removeAt(0)
            list
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments, so the fragment needs no Bundle state.
         */
        fun getInstance(): BuyScoreFragment {
            return BuyScoreFragment()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBuyScoreBinding {
        // The fragment host attaches the view itself, so attachToParent stays false.
        return FragmentBuyScoreBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.rvScoreList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvScoreList.adapter = buyVipScoreAdapter

        // Four rights per row.
        binding.rvRightsList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvRightsList.adapter = rightsAdapter
    }

    private fun initData() {

        // The three requests start together through async, so awaiting them in sequence only waits
        // as long as the slowest one. lifecycleScope cancels them when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val scoreDeffer = async {
                viewModel.getScorePackageInfo()
            }

            val configDeffer = async {
                // The dictValue of this config entry becomes tvScoreRightsTips.
                configViewModel.getConfigById(286)
            }

            val rightsConfigDeffer = async {
                configViewModel.getConfig("jfqy")
            }

            val scoreRes = scoreDeffer.await()

            val configRes = configDeffer.await()

            val rightsRes = rightsConfigDeffer.await()

            // A null or failed result leaves scorePackageBeans as it was, which is empty on first
            // load.
            if (scoreRes?.isSuccess == true) {
                val scores = scoreRes.data
                if (!scores.isNullOrEmpty()) {

                    scorePackageBeans.clear()
                    scorePackageBeans.addAll(scores)

                    // Guarantees at least one selected item. For example, flags [0, 0, 0] become
                    // [1, 0, 0]. If several items arrive flagged, they stay that way and later
                    // finds use the first.
                    val find = scorePackageBeans.find { it.isDefault == 1 }
                    if (find == null) {
                        scorePackageBeans[0].apply {
                            this.isDefault = 1
                        }
                    }
                }
            }
            // Runs even when the request failed. toList copies the list but shares the bean
            // objects, so isDefault changes made through the adapter also show in
            // scorePackageBeans.
            buyVipScoreAdapter.setNewData(scorePackageBeans.toList())

            //配置信息1
            if (configRes?.isSuccess == true) {
                val s = configRes.data.dictValue
                binding.tvScoreRightsTips.text = s
            }

            if (rightsRes?.isSuccess == true) {
                val rights = rightsRes.data
                if (!rights.isNullOrEmpty()) {
                    // An empty or failed rights result keeps whatever the adapter already holds.
                    rightsAdapter.setNewData(rights)
                }
            }
        }

        // Called right away without waiting for the coroutine above, because launch returns
        // immediately.
        setBuyScoreSimpleInfo()
    }

    private fun setBuyScoreSimpleInfo() {
        try {
            // Ten notices are prepared for the switcher to cycle through.
            val spannableStrList = arrayOfNulls<SpannableString>(10)

            for (i in 0 until 10) {
                spannableStrList[i] = null
            }

            for (i in 0 until 10) {
                // One random value drives province, minutes and avatar. For m = 100, minute is 100
                // % 29 = 13 (always 0..28) and the avatar is resArray[100 % 15] = resArray[10],
                // the eleventh drawable.
                val m = Math.abs(Random.nextInt())
                val randomArea = provinceList[m % provinceList.size]
                val minute = (m % 29)
                // The leading space at index 0 is later covered by the avatar image span; the
                // label's four characters get the colour span.
                val content = "  来自${randomArea}的用户 ${minute}分钟前 购买了 豪华套餐 "
                val spannableStr = SpannableString(content)
                val drawable =
                    ContextCompat.getDrawable(requireContext(), resArray[m % resArray.size])
                //在（0，1）位置的字符修改为图片，
                drawable?.let {
                    // With no drawable, the notice keeps its plain leading space.
                    val centerImageSpan = CenterImageSpan(requireContext(), it)
                    spannableStr.setSpan(
                        centerImageSpan,
                        0,
                        1,
                        1
                    )
                }
                //xx 购买了某会员 设置为红色
                val indexStart = spannableStr.indexOf("豪华套餐")
                val foregroundColorSpan =
                    ForegroundColorSpan(resources.getColor(R.color.color_ea442c))
                spannableStr.setSpan(
                    foregroundColorSpan,
                    indexStart,
                    indexStart + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableStrList[i] = spannableStr
            }
            // Animations are set before bindData and startSwitch so the first switch already uses
            // them.
            binding.customTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
            binding.customTextSwitcher.setOutAnimation(R.anim.animation_down_up_out_animation)

            binding.customTextSwitcher.bindData(spannableStrList)
            binding.customTextSwitcher.startSwitch(2000)
        } catch (e: Exception) {
            // Any failure while building or binding the notices is only logged, and the switcher
            // stays unbound.
            LogUtils.d(e.message)
        }
    }

    private fun initEvent() {

        // Moves the single isDefault flag to the clicked item and redraws only the two affected
        // rows.
        buyVipScoreAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= buyVipScoreAdapter.data.size) {
                return@setOnItemClickListener
            }
            val item = buyVipScoreAdapter.data[position]
            // The current selection is looked up before the clicked item is flagged, so the old
            // one can be cleared.
            val find = buyVipScoreAdapter.data.find {
                when (it) {
                    is ScorePackageBean -> {
                        it.isDefault == 1
                    }

                    is VipPackageBean -> {
                        it.isDefault == 1
                    }

                    else -> false
                }
            }
            when (item) {
                is ScorePackageBean -> {
                    item.apply {
                        this.isDefault = 1
                    }
                    //设置另一个为非默认
                    if (find != null) {
                        val indexOf = buyVipScoreAdapter.data.indexOf(find)
                        // Clicking the item that is already selected returns without redrawing;
                        // its flag was already 1.
                        if (indexOf == position) return@setOnItemClickListener
                        (find as ScorePackageBean).apply {
                            isDefault = 0
                        }
                        // Example: selection at 0, click at 2. Item 2 gets flag 1, item 0 gets 0,
                        // and rows 0 and 2 are redrawn.
                        buyVipScoreAdapter.notifyItemChanged(indexOf)
                    }

                    // Also reached when no item was flagged; then only the clicked row changes.
                    buyVipScoreAdapter.notifyItemChanged(position)
                }

                is VipPackageBean -> {
                    item.apply {
                        this.isDefault = 1
                    }
                    if (find != null) {
                        val indexOf = buyVipScoreAdapter.data.indexOf(find)
                        if (indexOf == position) return@setOnItemClickListener
                        (find as VipPackageBean).apply {
                            isDefault = 0
                        }
                        buyVipScoreAdapter.notifyItemChanged(indexOf)
                    }

                    buyVipScoreAdapter.notifyItemChanged(position)
                }
            }
        }

        // Prices and orders whichever adapter item currently carries isDefault == 1.
        binding.btnNormalPay.setOnClickListener {

            val find = buyVipScoreAdapter.data.find {
                when (it) {
                    is ScorePackageBean -> {
                        it.isDefault == 1
                    }

                    is VipPackageBean -> {
                        it.isDefault == 1
                    }

                    else -> false
                }
            }

            // With no selection, find is null, so typeEntity becomes 2.
            val isScoreItem = find is ScorePackageBean

            //积分套餐传 1，其他传 2
            val typeEntity = if (isScoreItem) {
                1
            } else {
                2
            }

            // useType 0 always applies the package discount, useType 1 applies it only when
            // SPUtil.isMember(), and any other useType does not. A discount that does not parse
            // above 0 falls back to 1.0. No selection gives 0.0.
            val discount = when (find) {
                is ScorePackageBean,
                is VipPackageBean -> {
                    if (find is ScorePackageBean) {

                        val useVipPrice = if (find.useType == 0) {
                            true
                        } else if (find.useType == 1) {
                            SPUtil.isMember()
                        } else {
                            false
                        }

                        if (useVipPrice && parseFloat(find.discount) > 0) {
                            if (find.discount != null) {
                                BigDecimal(find.discount)
                            } else {
                                // Built from the string "1.0" so the multiplier has exactly that
                                // decimal value.
                                BigDecimal(1.0f.toString())
                            }
                        } else {
                            BigDecimal(1.0f.toString())
                        }
                    } else {
                        find as VipPackageBean

                        val useVipPrice = if (find.useType == 0) {
                            true
                        } else if (find.useType == 1) {
                            SPUtil.isMember()
                        } else {
                            false
                        }

                        if (useVipPrice && parseFloat(find.discount) > 0) {
                            if (find.discount != null) {
                                BigDecimal(find.discount)
                            } else {
                                BigDecimal(1.0f.toString())
                            }
                        } else {
                            BigDecimal(1.0f.toString())
                        }
                    }
                }

                else -> {
                    // With nothing selected, totalPrice below equals this 0.0.
                    BigDecimal(0.0f.toString())
                }
            }

            // Example: amount "30", discount "0.8", useType 0 gives 30 × 0.8 = 24.0 before
            // keepScale2. A null amount makes totalPrice null, and the dialog then shows "0.00".
            val totalPrice = when (find) {
                is ScorePackageBean -> find.amount?.let { BigDecimal(it).multiply(discount) }
                is VipPackageBean -> find.amount?.let { BigDecimal(it).multiply(discount) }
                else -> discount
            }

            // The selected package's id is sent to order creation; it is 0 when nothing is
            // selected.
            val costTypeId = when (find) {
                is ScorePackageBean -> find.id
                is VipPackageBean -> find.id
                else -> 0
            }

            // The callback's payWay picks the channel: "ali" goes to the Ali order, and any other
            // value goes to the Wx order.
            PayDialog(
                activity, totalPrice?.keepScale2() ?: "0.00"
            ) { _, payWay ->

                lifecycleScope.launch {
                    if (payWay == "ali") {
                        // The order data is passed on only when the host is a
                        // BuyVipScoreV2Activity; under any other host a successful order does
                        // nothing further.
                        val aliRes = viewModel.createAliOrder(typeEntity, costTypeId ?: 0)
                        if (aliRes?.isSuccess == true) {
                            (activity as? BuyVipScoreV2Activity)?.aliPay(aliRes.data)
                        } else {
                            // A null or unsuccessful order result shows the pay_failed message.
                            showShort(getString(R.string.pay_failed))
                        }
                    } else {
                        // Called with the same typeEntity and costTypeId as the Ali branch; only
                        // the channel differs.
                        val wxRes = viewModel.createWxOrder(typeEntity, costTypeId ?: 0)
                        if (wxRes?.isSuccess == true) {
                            (activity as? BuyVipScoreV2Activity)?.wxPay(wxRes.data)
                        } else {
                            showShort(getString(R.string.pay_failed))
                        }
                    }
                }
            }.setShowBottom(true).show(childFragmentManager)
        }
    }
}
