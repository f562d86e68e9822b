/*
 * Shows generated video records in a three-column grid and lets the user pick them for stitching.
 * When the view is created, it shows the refresh spinner and asks VideoViewModel for the record
 * list inside lifecycleScope. Each record with a non-empty url becomes a StitchVideoInfo, and an
 * empty result shows a restyled empty view instead. Tapping an item adds it to or removes it from
 * the selection list kept by SPUtil, matched by onlinePath, and posts StitchingVideoListEvent.
 * Tapping a child view opens VideoPreviewAct, and receiving that event makes the adapter refresh.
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

class AiVideoRecordFrag : BaseViewBindingFragment<FragVideoStyleRecordBinding>() {

    private val viewModel by viewModels<VideoViewModel>()


    private val recordAdapter by lazy { StitchingVideoAdapter() }


    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragVideoStyleRecordBinding {
        return FragVideoStyleRecordBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The adapter is attached in initView before initData starts the fetch, so the result always
     * has an adapter to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // 设置RecyclerView为3列网格布局
        binding.rvVideoRecord.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvVideoRecord.adapter = recordAdapter
        // Load-more is turned off because every fetch replaces the whole list through setNewData,
        // with no paging.
        recordAdapter.setEnableLoadMore(false)
    }

    private fun initData() {
        //判断是否绑定上下文
        if (isDetached) {
            return
        }

        binding.swipeRefresh.isRefreshing = true

        getVideoRecordList()
    }

    private fun initListener() {

        binding.swipeRefresh.setOnRefreshListener {
            getVideoRecordList()
        }
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= recordAdapter.data.size) {
                return@setOnItemClickListener
            }
            val stitchingVideoList = SPUtil.getStitchingVideoList()
            val item = recordAdapter.data[position]

            //如果已经选中了视频
            val find =
                stitchingVideoList.find { it.onlinePath == (item as StitchVideoInfo).onlinePath }
            // If no stored entry has the same onlinePath, the video is not selected yet, so it is
            // added. Otherwise the stored match is removed; removing find rather than item drops
            // the entry that actually matched by path.
            if (find == null) {
                stitchingVideoList.add(item)
            } else {
                stitchingVideoList.remove(find)
            }
            // The whole list is saved back, and the event tells subscribers to re-read the
            // selection.
            SPUtil.saveStitchingVideoList(stitchingVideoList)
            EventBus.getDefault().post(StitchingVideoListEvent())

        }


        //设置点击子视图的点击回调
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (position < 0 || position >= recordAdapter.data.size) {
                return@setOnItemChildClickListener
            }

            val item = recordAdapter.data[position]


            // A null path is passed on as an empty string.
            VideoPreviewAct.startActivity(requireContext(), item.onlinePath ?: "")

        }

    }

    private fun getVideoRecordList() {
        lifecycleScope.launch {
            val result = viewModel.getGenerateVideoRecordList()
            // On a null or failed result the list is left as it was, and only the spinner is
            // stopped below.
            if (result?.isSuccess() == true) {
                if (result.data.isNullOrEmpty()) {

                    val emptyView = this@AiVideoRecordFrag.emptyView

                    // Background 0 makes the empty view's root transparent, and the tips text is
                    // set to white.
                    emptyView.findViewById<LinearLayout>(R.id.llRoot).setBackgroundColor(0)
                    emptyView.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)

                    recordAdapter.setEmptyView(emptyView)
                    recordAdapter.setNewData(mutableListOf())

                } else {
                    result.data?.let {
                        // Records with a null or empty url are dropped; for example, three records
                        // with one blank url give two grid items.
                        it.filter { !it.url.isNullOrEmpty() }
                    }.apply {
                        val mutableListOf = mutableListOf<StitchVideoInfo>()
                        this?.forEach {
                            mutableListOf.add(StitchVideoInfo(onlinePath = it.url))
                        }
                        // If every record lacked a url, the same restyled empty view as in the
                        // branch above is shown.
                        if (mutableListOf.isEmpty()) {
                            val emptyView = this@AiVideoRecordFrag.emptyView

                            emptyView.findViewById<LinearLayout>(R.id.llRoot).setBackgroundColor(0)
                            emptyView.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)

                            recordAdapter.setEmptyView(emptyView)
                            recordAdapter.setNewData(mutableListOf)
                        } else {

                            recordAdapter.setNewData(mutableListOf)
                        }
                    }

                }
            }

            // Runs after both success and failure, clearing the spinner started by initData or by
            // a swipe.
            binding.swipeRefresh.isRefreshing = false
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStitchingVideoChangeEvent(stitchingVideoListEvent: StitchingVideoListEvent) {
        lifecycleScope.launch {
            // Lets the adapter refresh its display after the stored stitching selection changes.
            recordAdapter.notifyStitchingVideoListChanged()
        }
    }

    companion object {
        fun newInstance(): AiVideoRecordFrag {
            return AiVideoRecordFrag()
        }
    }

}
