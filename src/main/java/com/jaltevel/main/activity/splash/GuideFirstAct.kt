/*
 * Shows the feature-introduction step of the guide as an auto-looping banner of PAG animations,
 * with a title and a tip below it that follow the current page. Three parallel lists supply the
 * asset path, title and tip for each index, so page p shows pagList[p], titleList[p] and
 * tipsList[p]. Skipping opens the purchase or login screen depending on login state, and the next
 * button opens the sex step. Both exits finish this activity.
 */
package com.jaltevel.main.activity.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGuideFirstBinding
import com.jaltevel.main.databinding.ItemSplashFirstBannerBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.play
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.statistic.UMEvent
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.libpag.PAGView

//引导页功能介绍
class GuideFirstAct : BaseViewBindingAct<ActGuideFirstBinding>() {

    /**
     * Asset paths played by the banner pages. The three lists must keep the same length and order,
     * since onPageSelected indexes titleList and tipsList by the position reduced modulo this
     * list's size.
     */
    private val pagList by lazy {
        mutableListOf(
            "pag/照片风格化.pag","pag/画质修复.pag","pag/老照片修复.pag","pag/文字生成视频.pag","pag/视频动漫化.pag"
        )
    }

    private val titleList by lazy {
        mutableListOf(
           "照片风格化","图片高清修复","老照片修复","文字生成视频","视频转动漫"
        )
    }

    private val tipsList by lazy {
        mutableListOf(
           "实现照片风格化，支持多种风格","Ai智能修复重建高清图","岁月无痕修复术","一键生成 爆款视频","智绘视频艺术新风尚"
        )
    }


    override fun createViewBinding(layoutInflater: LayoutInflater): ActGuideFirstBinding {
        return ActGuideFirstBinding.inflate(layoutInflater)
    }


    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        UMEvent.doStatistics("event_guide_fun_intro")

        // The labels for page 0 are set up front to match setStartPosition(0), so the first page
        // has text before any page-change callback arrives.
        binding.tvTitle.text = titleList[0]
        binding.tvTips.text = tipsList[0]
        binding.banner.setAdapter(object : BannerAdapter<String, BaseViewHolder>(pagList) {

            override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val inflate = ItemSplashFirstBannerBinding.inflate(layoutInflater, parent, false)
                return BaseViewHolder(inflate.root)
            }

            override fun onBindView(
                holder: BaseViewHolder?,
                data: String?,
                position: Int,
                size: Int
            ) {
                // A missing holder ends binding; a null path leaves the view without an animation
                // instead of calling play.
                val view = holder?.getView<PAGView>(R.id.pagView) ?: return
                if (data != null) {
                    // Loads the animation from the app assets, using the relative path taken from
                    // pagList.
                    view.play(assets, data)
                }
            }


        }).addBannerLifecycleObserver(this).setStartPosition(0)
            .setLoopTime(4_000L)
            .setIndicator(RoundLinesIndicator(this))
            .setIndicatorNormalColorRes(R.color.white)
            .setIndicatorSelectedColorRes(R.color.color_4f7fff)
            .setIndicatorGravity(com.youth.banner.config.IndicatorConfig.Direction.CENTER)
            .setIndicatorWidth(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
            .setIndicatorSpace(SizeUtils.dp2px(24f))
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    SizeUtils.dp2px(12f)
                )
            )
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Reduces the position into the list range. For example, position 5 with 5
                    // pages gives p = 0, so the labels wrap with the loop instead of indexing past
                    // the end.
                    val p = position % pagList.size

                    binding.tvTitle.text = titleList[p]
                    binding.tvTips.text = tipsList[p]
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Once the user starts dragging, auto-looping is switched off, and this
                    // listener has no path that switches it back on.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        binding.banner.isAutoLoop(false)
                    }
                }

            }).isAutoLoop(true)
        initEvent()
    }

    private fun initEvent() {
        // The from label names this step, so the shared skip event can tell which guide screen it
        // came from.
        binding.tvJump.setOnDebounceClickListener{
            UMEvent.doStatistics("event_guide_jump", mutableMapOf("from" to "引导页_功能介绍_跳过"))
            if (SPUtil.isLogin()) {
                BuyVipScoreV2Activity.startActivity(this, false,"引导页_功能介绍_跳过")
            } else {
                LoginActivity.startActivity(this,  "引导页_功能介绍_跳过")
            }
            finish()
        }
        binding.btnNextStep.setOnDebounceClickListener {
            // Calling finish() after starting the next step keeps the guide screens from stacking.
            GuideSexAct.startActivity(this)
            finish()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GuideFirstAct::class.java))
        }
    }
}
