/*
 * Hosts two video-generation pages, text-to-video and image-to-video, in a ViewPager2 with a tab
 * strip of matching titles above it. Intent extras are read lazily and passed into each fragment's
 * factory, so both pages receive the same needVip and simpleText, and only the image page receives
 * url. During onCreate, initView builds the indicator, attaches the adapter and then picks the
 * starting page. The titles list and the fragments list share index order, so tab i always drives
 * page i.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.base.CommViewPagerFragmentAdapter
import com.jaltevel.main.databinding.ActivityGenerateVideoBinding
import com.jaltevel.main.fragment.tools.Image2VideoFragment
import com.jaltevel.main.fragment.tools.Text2VideoFragment
import com.jaltevel.main.utils.ViewPagerHelper
import com.jaltevel.main.view.indicator.SimplePagerTitleView
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class GenerateVideoAct : BaseViewBindingAct<ActivityGenerateVideoBinding>() {

    companion object{

        /**
         * Puts four extras on the Intent; mustTextVideo is stored under the key "showTextToVideo",
         * which is the key the activity reads back. A null simpleText or url is read back as "" by
         * the lazy getters below.
         */
        fun startActivity(context: Context, needVip:Boolean, simpleText:String?="", url:String?="", mustTextVideo:Boolean=true){
            val intent = Intent(context, GenerateVideoAct::class.java)
            intent.putExtra("needVip", needVip)
            intent.putExtra("simpleText", simpleText)
            intent.putExtra("url", url)
            intent.putExtra("showTextToVideo", mustTextVideo)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Each extra is read on first access, which happens in onCreate when the fragments and adapter
     * are first used, so the intent is already set by then.
     */
    private val needVip by lazy {
        intent?.getBooleanExtra("needVip", false) ?: false
    }
    private val simpleText by lazy {
        intent?.getStringExtra("simpleText") ?: ""
    }
    private val url by lazy {
        intent?.getStringExtra("url") ?: ""
    }
    private val showTextToVideo by lazy {
        intent?.getBooleanExtra("showTextToVideo", true) ?: true
    }

    /**
     * Each fragment is created once per activity instance and then reused by the adapter.
     */
    private val text2VideoFragment: Text2VideoFragment by lazy {
        Text2VideoFragment.getInstance(needVip, simpleText)
    }
    private val image2VideoFragment: Image2VideoFragment by lazy {
        Image2VideoFragment.getInstance(needVip, simpleText, url)
    }
    /**
     * Order matters: index 0 is the text page and index 1 is the image page, matching titles and
     * the index chosen in initView.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>(text2VideoFragment, image2VideoFragment)
    }
    private val titles: MutableList<String> by lazy {
        mutableListOf("文字生成视频", "图片生成视频")
    }
    private val viewpagerAdapter: CommViewPagerFragmentAdapter by lazy {
        CommViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragments)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityGenerateVideoBinding {

        return ActivityGenerateVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        initListener()
    }

    private fun initView() {

        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false)
            .init()

        initViewPager()

        // showTextToVideo = false opens page 1 (image) and true opens page 0, with no scroll
        // animation. This must run after initViewPager assigns the adapter, otherwise there are no
        // pages to select.
        binding.viewpager2.setCurrentItem(if (!showTextToVideo) 1 else 0, false)
    }

    private fun initData() {

    }

    private fun initListener() {

        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }

    }

    /**
     * The indicator is set up before the adapter is attached.
     */
    private fun initViewPager() {
        initIndicator()
        binding.viewpager2.adapter = viewpagerAdapter
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tab titles across the full navigator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = SimplePagerTitleView(context)
                clipPagerTitleView.setSelectBackgroundResId(R.drawable.ic_video_tab_bg)
                clipPagerTitleView.setNormalBackgroundResId(0)
                clipPagerTitleView.setPadding(0, SizeUtils.dp2px(11f), 0, SizeUtils.dp2px(11f))
                clipPagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                clipPagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_999999
                    )
                )
                clipPagerTitleView.textSize = 16f
                clipPagerTitleView.text = titles[index]

                // A tab tap jumps straight to its page without animation, the same way the initial
                // page is selected.
                clipPagerTitleView.setOnClickListener {
                    binding.viewpager2.setCurrentItem(index, false)
                }
                return clipPagerTitleView
            }

            // Null means no separate indicator shape is drawn; the selected tab shows only through
            // its own colour and background.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager so that page changes from swiping update the
        // highlighted tab.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager2)
    }

}
