/*
 * Shows a paged list of videos loaded once from VideoViewModel and plays only the page currently
 * settled on screen. The paging layout manager's callbacks drive playback: startup and each newly
 * selected page call autoPlayVideo, and mCurrentPosition records the selected page. A child-detach
 * listener and the lifecycle overrides stop or pause the shared Jzvd player. The create-same
 * button is shown only for CreateVideoItemBean pages with itemType 0, and clicking it passes that
 * item's fields to GenerateVideoAct.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.databinding.ActVideoCreateBinding
import com.jaltevel.main.rvAdapter.tools.CreateVideoAdapter
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.view.jzvd.JzvdStdTikTok
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class VideoCreateAct : BaseViewBindingAct<ActVideoCreateBinding>() {
    private val TAG = "VideoCreateActivity"
    private val mViewModel by viewModels<VideoViewModel>()
    /**
     * Index of the selected page, kept at -1 until onInitComplete sets it to 0; the click
     * handler's bounds check treats -1 as no selection.
     */
    private var mCurrentPosition = -1

    private val layoutManager by lazy {
        ViewPagerLayoutManager(this, 1)
    }

    private val adapter by lazy {
        CreateVideoAdapter(this)
    }


    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VideoCreateAct::class.java))
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoCreateBinding {
        return ActVideoCreateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvVideo.layoutManager = layoutManager
        binding.rvVideo.adapter = adapter
    }

    private fun initData() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoList()
            // A null response or null data gives an empty list rather than an error.
            val list = res?.data.orEmpty().toMutableList()
            adapter.setNewData(list.toList())
        }
    }

    private fun initListener() {
        // 标题栏返回事件
        binding.tvTitle.setOnBackListener {
            onBackPressed()
        }

        // 视频滑动监听
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // Playback starts before mCurrentPosition is set, so the first page plays without
                // passing through the onPageSelected duplicate check.
                autoPlayVideo()
                mCurrentPosition = 0
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Stops playback only when the page being released is the one that was playing, so
                // releasing a neighbouring page leaves the player alone.
                if (mCurrentPosition == position) {
                    JzvdStd.releaseAllVideos()
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Re-selecting the page already playing is ignored, so its video is not restarted.
                if (mCurrentPosition == position) return
                // 根据视频类型显示生成同款按钮
                val item = adapter.data[position]
                binding.btnCreateSame.isVisible =
                    item is CreateVideoItemBean && item.itemType == 0
                autoPlayVideo()
                mCurrentPosition = position
            }
        })

        binding.rvVideo.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // Stops playback when the view leaving the window holds the URL that is currently
            // playing, unless the player is in fullscreen, so a fullscreen video keeps running
            // while the list is scrolled.
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvdStdTikTok =
                    view.findViewById<JzvdStdTikTok>(R.id.jzvdStdTikTok)
                if (jzvdStdTikTok != null && Jzvd.CURRENT_JZVD != null && jzvdStdTikTok.jzDataSource != null) {
                    if (jzvdStdTikTok.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            }
        })

        // 生成同款事件
        binding.btnCreateSame.setOnDebounceClickListener {
            val size = adapter.data.size
            // The bounds check covers both the -1 start value and a position left stale by a
            // changed list; either case does nothing.
            if (mCurrentPosition in 0 until size) {
                val item = adapter.data[mCurrentPosition]
                if (item is CreateVideoItemBean &&
                    item.itemType == 0
                ) {
                    GenerateVideoAct.startActivity(
                        this,
                        item.isMember_2,
                        item.sameKeyword,
                        item.imgUrl,
                        item.imgUrl.isNullOrEmpty()
                    )
                }
            }
        }
    }

    /**
     * Starts the player in the RecyclerView's first attached child, relying on the settled page
     * being child 0; if no child or no player view exists, nothing happens.
     */
    private fun autoPlayVideo() {
        //获取第一个itemView
        val itemView = binding.rvVideo.getChildAt(0)
        itemView ?: return
        val jzvdTikTok = itemView.findViewById<JzvdStdTikTok>(R.id.jzvdStdTikTok)
        jzvdTikTok?.startVideoAfterPreloading()
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the shared Jzvd player with the activity, and onDestroy releases it.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
}
