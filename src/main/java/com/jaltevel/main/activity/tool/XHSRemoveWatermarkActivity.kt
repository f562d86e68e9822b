/*
 * Screen that takes a pasted link, fetches its material through RemoveWatermarkViewModel and shows
 * the result on three swipeable pages under a tab indicator. onCreate builds the status bar,
 * indicator and pager first. It then drops any sticky XHSInfo left from an earlier visit, and only
 * then wires the listeners. A successful fetch is posted as a sticky EventBus event, so
 * subscribers receive it even if they register later. Clipboard text is pulled into the input each
 * time the window regains focus, and when started with needVip a non-member gets a purchase dialog
 * instead of a fetch.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.base.CommViewPagerFragmentAdapter
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.databinding.ActXhsRemoveWatermarkBinding
import com.jaltevel.main.fragment.tools.XHSImageFragment
import com.jaltevel.main.fragment.tools.XHSLiveFragment
import com.jaltevel.main.fragment.tools.XHSTextFragment
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.ViewPagerHelper
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.setSelectionEnd
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.view.indicator.SimplePagerTitleView
import com.jaltevel.main.viewmodel.tools.RemoveWatermarkViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

class XHSRemoveWatermarkActivity : BaseViewBindingAct<ActXhsRemoveWatermarkBinding>() {
    private val viewModel by viewModels<RemoveWatermarkViewModel>()

    override fun createViewBinding(layoutInflater: LayoutInflater) =
            ActXhsRemoveWatermarkBinding.inflate(layoutInflater)

    /**
     * Read once on first access; false when the extra is absent or the intent is null.
     */
    private val needVip: Boolean by lazy {
        intent?.getBooleanExtra("needVip", false) ?: false
    }
    /**
     * Order matters: initData must clear the stale sticky result before the user can trigger a new
     * fetch in initEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private val imagesFragment by lazy { XHSImageFragment.getInstance() }
    private val textFragment by lazy { XHSTextFragment.getInstance() }
    private val liveFragment by lazy { XHSLiveFragment.getInstance() }
    /**
     * Position i here labels page i in fragments, so both lists must keep the same order and
     * length.
     */
    private val titles by lazy { mutableListOf("图片", "文案", "live") }

    private val fragments by lazy {
        mutableListOf<Fragment>(
                imagesFragment,
                textFragment,
                liveFragment,
        )
    }

    /**
     * Built on first access inside initViewPager, after the fragments list exists.
     */
    private val viewpagerAdapter by lazy {
        CommViewPagerFragmentAdapter(
                supportFragmentManager,
                lifecycle, fragments
        )
    }

    private fun initView() {
        ImmersionBar.with(this)
                .statusBarView(binding.viewStatus)//指定状态栏的高度，如果不写，默认是状态栏的高度
                .statusBarDarkFont(false)//状态栏字体和图标颜色是否为深色，true为深色，false为白色，默认为白色，所以可以不用指定
                .keyboardEnable(true)// 解决软键盘与底部输入框冲突问题
                .init()

        initViewPager()
    }

    private fun initViewPager() {
        // The indicator is attached before the adapter so ViewPagerHelper.bind is in place when
        // pages appear.
        initIndicator()
        binding.viewPager.adapter = viewpagerAdapter
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text such as "   " counts as empty and hides the clear button.
                binding.btnClear.visibility = if (s?.toString()?.isNotBlank() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnClear.setOnDebounceClickListener {
            binding.etUrl.setText("")
        }
        binding.btnTakeMaterial.setOnDebounceClickListener {
            // Trimming means blank input falls through to the tip toast below instead of being
            // sent.
            val text = binding.etUrl.text?.trim()?.toString()
            if (!text.isNullOrEmpty()) {
                KeyboardUtils.hideSoftInput(binding.etUrl)
                // Only a non-member on a needVip launch is blocked; the fetch is skipped and the
                // dialog plus a statistics event are shown instead.
                if (needVip && !SPUtil.isMember()) {
                    BuyVipDialog {
                        BuyVipScoreV2Activity.startActivity(this, from = "红薯去水印")
                    }.show(supportFragmentManager)
                    UMEvent.doStatistics(
                            "event_pay_dialog_show",
                            mutableMapOf("from" to "红薯去水印")
                    )
                } else {
                    // Runs in lifecycleScope, so the request is cancelled if the activity is
                    // destroyed; the loading view is hidden before the result is checked.
                    lifecycleScope.launch {
                        showLoading("${getString(R.string.take_material)}...")
                        val res = viewModel.xhsInfo(text)
                        hideLoading()
                        // A null response and a failed one both end in the retry toast.
                        if (res?.isSuccess() == true) {
                            EventBus.getDefault().postSticky(res.data)
                        } else {
                            "若链接中有图集，请重试".showShort()
                        }
                    }
                }
            } else {
                getString(R.string.remove_watermark_tips).showShort()
            }


        }
    }

    /**
     * Remembers the last clipboard text pasted in, so the same text is not pasted twice.
     */
    private var oldUrl: String = ""
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            //检测剪贴板
            val text = ClipboardUtils.getText()
            // Paste only when the clipboard has text that differs from both the field and the last
            // pasted value.
            if (!text.isNullOrEmpty()
                    && text != binding.etUrl.text?.toString()
                    && oldUrl != text
            ) {
                binding.etUrl.setText(text)
                binding.etUrl.setSelectionEnd()
                oldUrl = text.toString()
            }
            // The clipboard is cleared on every focus gain, pasted or not, so each copied link is
            // picked up at most once.
            ClipboardUtils.clear()
        }
    }

    private fun initData() {
        // Removes the previous sticky XHSInfo so pages opened now do not get an old result.
        EventBus.getDefault().removeStickyEvent(XHSInfo::class.java)
    }

    private fun initIndicator() {

        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own width instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    normalColor = ContextCompat.getColor(context, R.color.color_999999)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    text = titles[index]
                    setOnClickListener {
                        // false jumps straight to the page without a scroll animation.
                        binding.viewPager.setCurrentItem(index, false)
                    }

                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at lineWidth (20dp) instead of the title's
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    // The two interpolators make the line's leading and trailing ends move at
                    // different speeds during a swipe.
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ContextCompat.getColor(context, R.color.white))
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Keeps the indicator's selected tab and line position in step with pager scrolling.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

    }


    companion object {
        /**
         * needVip is stored as the extra that the needVip property reads back.
         */
        fun startActivity(context: Context, needVip: Boolean) {
            ActivityUtils.startActivity(
                    Intent(context, XHSRemoveWatermarkActivity::class.java).apply {
                        putExtra("needVip", needVip)
                    }
            )
        }
    }
}
