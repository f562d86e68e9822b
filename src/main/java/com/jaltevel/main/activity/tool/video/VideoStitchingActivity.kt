/*
 * Lets the user pick between two and five videos across three tabbed pages and merge them into one
 * mp4 in the cache directory. The stitch button reads the current selection from
 * SPUtil.getStitchingVideoList(). Any entry without a local path is first downloaded to a cache
 * path. The local paths are then passed to videoStitching. A result of 1 opens
 * VideoStitchingResultActivity with the output path. When the activity was launched with the
 * isMember flag and SPUtil.isMember() is false, the button shows the purchase dialog instead of
 * stitching.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.base.CommViewPagerFragmentAdapter
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.databinding.ActVideoStitchingBinding
import com.jaltevel.main.fragment.tools.AiVideoRecordFrag
import com.jaltevel.main.fragment.tools.LocalVideoFragment
import com.jaltevel.main.fragment.tools.VideoStyleRecordFrag
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.videoStitching
import com.jaltevel.main.utils.ViewPagerHelper
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.view.indicator.SimplePagerTitleView
import com.gyf.immersionbar.ImmersionBar

import java.io.File

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Description: 视频合成
 */
class VideoStitchingActivity : BaseViewBindingAct<ActVideoStitchingBinding>() {

    /**
     * Tab titles, index-aligned with fragments: a tab's index is both the label shown and the
     * viewPager2 page it selects.
     */
    private val titleList by lazy {
        mutableListOf("本地视频", "AI视频记录", "视频转动漫记录")
    }

    /**
     * Read from the extra set by startActivity. It defaults to false, and in that case the
     * membership check on the stitch button is skipped entirely.
     */
    private val isMember by lazy {
        intent.getBooleanExtra("isMember", false)
    }


    /**
     * The only page fragment that is given a reference to this activity.
     */
    private val localVideoFragment by lazy {
        LocalVideoFragment.newInstance(this)
    }
    private val aiVideoRecordFragment by lazy {
        AiVideoRecordFrag.newInstance()
    }
    private val videoStyleFragment by lazy {
        VideoStyleRecordFrag.newInstance()
    }

    /**
     * Must keep the same order and length as titleList, because the navigator's getCount uses
     * titleList.size while the pager adapter pages through this list.
     */
    private val fragments by lazy {
        mutableListOf(
            localVideoFragment,
            aiVideoRecordFragment,
            videoStyleFragment
        )
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoStitchingBinding {
        return ActVideoStitchingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        initViewPager()
    }

    /**
     * initIndicator ends by binding the indicator to viewPager2, so the tabs are set up before the
     * pager's adapter is attached.
     */
    private fun initViewPager() {
        initIndicator()
        binding.viewPager2.adapter =
            CommViewPagerFragmentAdapter(
                supportFragmentManager,
                lifecycle,
                fragments
            )
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.btnStitching.setOnDebounceClickListener {
            // Stitching needs membership only when the caller asked for it and the stored
            // membership state is false. The dialog routes to the purchase screen, and a
            // statistics event records where it was shown.
            if (isMember && !SPUtil.isMember()) {
                BuyVipDialog(openVipListener = {
                    BuyVipScoreV2Activity.startActivity(this, from = "视频合成")
                }).show(supportFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "视频合成"))
                return@setOnDebounceClickListener
            }

            val stitchingVideoList = SPUtil.getStitchingVideoList()
            // The accepted count is 2 to 5 inclusive: a selection of 1 or 6 only shows a toast,
            // and nothing is loaded or downloaded.
            if (stitchingVideoList.size < 2) {
                showShort("请选择至少2个视频")
                return@setOnDebounceClickListener
            }

            if (stitchingVideoList.size > 5) {
                showShort("最多只能选择5个视频")
                return@setOnDebounceClickListener
            }
            // Entries with a null or empty localPath, which must be downloaded before stitching.
            val list = stitchingVideoList.filter {
                it.localPath.isNullOrEmpty()
            }
            // Non-cancellable loading is shown here and hidden only inside stitchingVideo's result
            // callback.
            showLoading("视频合成中...", false)
            if (list.isEmpty()) {
                LogUtils.d("视频全是本地视频 直接合成")
                stitchingVideo(stitchingVideoList)
            } else {
                LogUtils.d("视频有网络视频 先下载")
                // Shared by all downloads; stitching starts once every one has finished
                var finishCount = 0
                for (stitchVideoInfo in list) {
                    if (!stitchVideoInfo.onlinePath.isNullOrEmpty()) {
                        // The cache destination is derived from the online URL, and download
                        // always targets that path.
                        val localPath = FileUtil.getCachePath(this@VideoStitchingActivity, stitchVideoInfo.onlinePath)
                        // Writes the destination into the entry of stitchingVideoList itself, so
                        // stitchingVideo later finds a local path for it. find returns the first
                        // entry with that onlinePath.
                        stitchingVideoList.find { it.onlinePath == stitchVideoInfo.onlinePath }?.localPath = localPath
                        // Each completion callback increments finishCount. With three entries to
                        // download, the third callback makes finishCount equal list.size and
                        // starts stitching with the updated list.
                        FileUtil.downloadFile(stitchVideoInfo.onlinePath!!, localPath) {
                            finishCount++
                            if (finishCount == list.size) {
                                LogUtils.d("视频下载成功， ${GsonUtils.toJson(stitchingVideoList)}")
                                stitchingVideo(stitchingVideoList)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the input list from non-null local paths in selection order, so the clips are merged
     * in the order they were selected.
     */
    private fun stitchingVideo(stitchingVideoList: List<StitchVideoInfo>) {
        val localVideoList = arrayListOf<String>()
        for (stitchVideoInfo in stitchingVideoList) {
            stitchVideoInfo.localPath?.let { localVideoList.add(it) }
        }
        // The output file name is the current time in milliseconds plus .mp4, so each run writes a
        // new file in cacheDir.
        val localPath = cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
        lifecycleScope.launch {
            // Only result codes 1 (success) and 0 (failure) are handled. For any other value the
            // loading stays visible and nothing else happens.
            videoStitching(localPath, localVideoList) { result ->
                when (result) {
                    1 -> {
                        LogUtils.d("视频合成成功")
                        hideLoading()
                        VideoStitchingResultActivity.startActivity(this@VideoStitchingActivity, localPath)
                    }

                    0 -> {
                        showShort("视频合成失败")
                        hideLoading()
                        LogUtils.d("视频合成失败")
                    }

                }
            }
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each tab keeps its own width instead of sharing the bar width
        // equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_cbcbcb)
                // Every tab gets the same rounded background, so only the text color tells the
                // selected tab from the others.
                simplePagerTitleView.setBackgroundResource(R.drawable.bg_solid_313337_r10)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                simplePagerTitleView.setPadding(
                    SizeUtils.dp2px(12f),
                    SizeUtils.dp2px(8f),
                    SizeUtils.dp2px(12f),
                    SizeUtils.dp2px(8f)
                )
                simplePagerTitleView.text = titleList[index]
                // Jumps straight to the tapped page without a scroll animation.
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager2.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            // Returning null draws no indicator line under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Keeps the indicator's selected tab in step with swipes on viewPager2.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager2)
    }

    private fun initData() {
    }

    companion object {
        fun startActivity(context: Context, isMember: Boolean) {
            val intent = Intent(context, VideoStitchingActivity::class.java)

            // Stores null as the stitching list before launching, so the button starts from
            // whatever is saved after this point.
            SPUtil.saveStitchingVideoList(null)
            intent.putExtra("isMember", isMember)
            context.startActivity(intent)
        }
    }
}
