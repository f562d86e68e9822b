/*
 * Shows the user's video style records in a three-column grid, loaded through VideoViewModel, with
 * pull-to-refresh reloading them. On first display the style list is fetched before the records.
 * Tapping an item adds or removes it in a stitching-video list persisted through SPUtil, matched
 * by onlinePath, then posts a StitchingVideoListEvent. Tapping a child view opens a video preview.
 * The event handler asks the adapter to refresh its stitching state.
 */
package com.jaltevel.main.fragment.tools

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.jaltevel.main.R
import com.jaltevel.main.activity.tool.video.VideoPreviewAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.bean.StitchingVideoListEvent
import com.jaltevel.main.databinding.FragVideoStyleRecordBinding
import com.jaltevel.main.rvAdapter.tools.StitchingVideoAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.viewmodel.tools.VideoViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoStyleRecordFrag :
    BaseViewBindingFragment<FragVideoStyleRecordBinding>() {

    companion object {
        fun newInstance(): VideoStyleRecordFrag {
            return VideoStyleRecordFrag()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragVideoStyleRecordBinding {
        return FragVideoStyleRecordBinding.inflate(layoutInflater, container, false)
    }

    private val viewModel by viewModels<VideoViewModel>()

    /**
     * Filled by initData only when the style fetch succeeds; a failed fetch leaves its earlier
     * contents in place.
     */
    private val styleList by lazy { mutableListOf<ConfigListItem>() }

    private val styleRecordAdapter by lazy { StitchingVideoAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before initData, because the record load later calls
        // setNewData or setEmptyView on it.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvVideoRecord.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvVideoRecord.adapter = styleRecordAdapter
    }

    private fun initData() {
        // Skips loading when the fragment is already detached from its activity.
        if (isDetached) return
        lifecycleScope.launch {
            val res = viewModel.getVideoStyleList()
            if (res?.isSuccess == true) {
                styleList.clear()
                styleList.addAll(res.data ?: mutableListOf())
            }
            // Records are requested whether or not the style fetch succeeded, so the grid always
            // loads.
            getVideoStyleRecordList()
        }
    }

    private fun getVideoStyleRecordList() {
        // The spinner is turned on for both the first load and swipe refreshes, and it is cleared
        // again at the end of the coroutine.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val res = viewModel.getVideoStyleRecordList()
            if (res?.isSuccess == true) {
                val data = res.data
                if (data.isNullOrEmpty()) {
                    // An empty or null record list shows the empty view, with a transparent
                    // background and white tip text.
                    val view = emptyView
                    view.findViewById<LinearLayout>(R.id.llRoot)
                        .setBackgroundColor(Color.TRANSPARENT)
                    view.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                    styleRecordAdapter.setEmptyView(view)
                } else {
                    val list = mutableListOf<StitchVideoInfo>()
                    // Only records that carry a resource URL are shown
                    data
                        .filter { !it.resUrl.isNullOrEmpty() }
                        .forEach {
                            list.add(StitchVideoInfo(it.resUrl))
                        }
                    // If every record lacks a resUrl, the filtered list ends up empty and the
                    // empty view appears instead of a blank grid. For example, three records that
                    // all have a null resUrl give this result.
                    if (list.isEmpty()) {
                        val view = emptyView
                        view.findViewById<LinearLayout>(R.id.llRoot)
                            .setBackgroundColor(Color.TRANSPARENT)
                        view.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                        styleRecordAdapter.setEmptyView(view)
                    } else {
                        styleRecordAdapter.setNewData(list)
                    }
                }
            }
            // This runs after a failed or null result too, and in that case the adapter keeps its
            // previous data.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        binding.swipeRefresh.setOnRefreshListener {
            getVideoStyleRecordList()
        }
        styleRecordAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= styleRecordAdapter.data.size) return@setOnItemClickListener
            val videoList = SPUtil.getStitchingVideoList()
            val bean = styleRecordAdapter.data.get(position)
            // Entries match by onlinePath only. If the saved list already holds that path, the tap
            // removes it, and otherwise the tap appends the bean.
            val oldBean = videoList.find { it.onlinePath == bean.onlinePath }
            if (oldBean == null) { //没有 添加
                videoList.add(bean)
            } else { //有 移除
                videoList.remove(oldBean)
            }
            SPUtil.saveStitchingVideoList(videoList)
            // Other subscribers, and this fragment's own handler, learn about the change through
            // this event.
            EventBus.getDefault().post(StitchingVideoListEvent())
        }
        styleRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= styleRecordAdapter.data.size) return@setOnItemChildClickListener
            val bean = styleRecordAdapter.data.get(position)
            VideoPreviewAct.startActivity(requireContext(), bean.onlinePath ?: "")
        }
    }

    /**
     * Delivered on the main thread, because the adapter must be notified from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStitchingVideoChangeEvent(stitchingVideoListEvent: StitchingVideoListEvent) {
        lifecycleScope.launch {
            styleRecordAdapter.notifyStitchingVideoListChanged()
        }
    }
}
