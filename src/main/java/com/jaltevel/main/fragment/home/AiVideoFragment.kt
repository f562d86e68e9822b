/*
 * Builds a tabbed screen of AI creation pages whose tabs come from a menu fetched through
 * VideoViewModel. When the view is created, it styles the status bar. A lifecycle coroutine then
 * loads the menu, turns each entry into a child fragment and appends a fixed last tab. Only after
 * that does it attach the ViewPager2 adapter and the MagicIndicator tab strip. The loader, the
 * indicator adapter and the event handler all share titles and fragments as parallel lists, so
 * position i in one must describe position i in the other. A sticky MainChangeTabEvent selects a
 * tab by the child fragment's simple class name.
 */
package com.jaltevel.main.fragment.home

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.base.CommViewPagerFragmentAdapter
import com.jaltevel.main.bean.MainChangeTabEvent
import com.jaltevel.main.databinding.FragmentSpriteBinding
import com.jaltevel.main.fragment.aiVideo.AiImageDrawFrag
import com.jaltevel.main.fragment.aiVideo.DrawVideoFragment
import com.jaltevel.main.fragment.aiVideo.SpriteFrag
import com.jaltevel.main.fragment.aiVideo.VideoCreateFrag
import com.jaltevel.main.utils.ViewPagerHelper
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.indicator.SimplePagerTitleView
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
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

class AiVideoFragment : BaseViewBindingFragment<FragmentSpriteBinding>() {

    /**
     * Assigned only in initViewPager after a successful load, so reading it earlier throws.
     */
    private lateinit var pagerAdapter: CommViewPagerFragmentAdapter

    private val viewModel: VideoViewModel by viewModels()
    /**
     * Tab labels, kept in the same order and count as fragments.
     */
    private val titles: MutableList<String> by lazy { ArrayList() }
    private val fragments: MutableList<Fragment> by lazy { ArrayList() }

    companion object {
        fun getInstance(): AiVideoFragment {
            val fragment = AiVideoFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentSpriteBinding =
        FragmentSpriteBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        // A detached fragment skips loading, leaving both lists empty and the pager without an
        // adapter.
        if (this.isDetached) {
            return
        }

        lifecycleScope.launch {
            //加载AI菜单数据
            val res = viewModel.getAiClassList()
            // A null or failed result shows a short toast and builds no tabs at all.
            if (res != null && res.isSuccess()) {
                // Both lists are cleared together so a repeated load cannot leave them with
                // different lengths.
                titles.clear()
                fragments.clear()
                res.getData()?.forEach {
                    // A missing label still adds an empty-titled tab, which keeps titles aligned
                    // with fragments.
                    titles.add(it.dictLabel ?: "")
                    // Example: "aisp" yields VideoCreateFrag with the entry's children, while
                    // "aihh", "hzxf" and any unknown value all yield AiImageDrawFrag.
                    when (it.dictValue) {
                        "aihb" -> fragments.add(DrawVideoFragment.getInstance())
                        "aihh" -> fragments.add(AiImageDrawFrag.getInstance(it.children))
                        "aisp" -> fragments.add(VideoCreateFrag.getInstance(it.children))
                        "hzxf" -> fragments.add(AiImageDrawFrag.getInstance(it.children))
                        else -> fragments.add(AiImageDrawFrag.getInstance(it.children))
                    }
                }
                // Added after the server entries, so with three menu entries this tab sits at
                // index 3.
                titles.add("灵感广场")
                fragments.add(SpriteFrag.getInstance())//灵感广场

                initViewPager()
            } else {
                "网络异常，请稍后重试".showShort()
            }
        }
    }

    private fun initViewPager() {
        // The adapter receives the same fragments list object that the loop filled.
        pagerAdapter = CommViewPagerFragmentAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        binding.viewpager2.adapter = pagerAdapter

        initIndicator()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        // Without adjust mode, tabs keep their own widths and the strip scrolls instead of sharing
        // the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context).apply {
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    normalColor = ContextCompat.getColor(context, R.color.color_999999)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    text = titles[index]
                    setOnClickListener {
                        // Passing false jumps straight to the tapped page with no smooth scroll.
                        binding.viewpager2.setCurrentItem(index, false)
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed 20dp lineWidth, whatever the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager2)
    }

    /** 接收 MainChangeTabEvent，切换到对应的子页面 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: MainChangeTabEvent) {
        // Because several menu values map to AiImageDrawFrag, a name matching that class selects
        // the first such tab. If nothing matches, or the lists are still empty, the current page
        // stays unchanged.
        var fragment: Fragment? = fragments.firstOrNull{ it.javaClass.simpleName == event.childTabString }
        fragment?.run {
            binding.viewpager2.setCurrentItem(fragments.indexOf(this), false)
        }

        // The sticky event is removed even when no tab matched, so a later registration will not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun initListener() {

    }
}
