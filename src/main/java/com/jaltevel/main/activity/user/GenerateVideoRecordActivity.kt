/*
 * Shows the user's generated-video records as a vertical list loaded through VideoViewModel, with
 * pull-to-refresh and tap-to-open detail. onCreate sets up the list first, then runs one fetch,
 * then attaches the listeners. A refresh gesture reruns that same fetch. The lazily built adapter
 * is the one piece of state that setup, fetch and click handling all share.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActGenerateVideoRecordBinding
import com.jaltevel.main.rvAdapter.mine.GenerateVideoRecordAdapter
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 视频生成记录列表
 */
class GenerateVideoRecordActivity : BaseViewBindingAct<ActGenerateVideoRecordBinding>() {
    override fun createViewBinding(layoutInflater: LayoutInflater): ActGenerateVideoRecordBinding {
        return ActGenerateVideoRecordBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<VideoViewModel>()

    /**
     * Lazy, so initView, the fetch coroutine and the click listener all use this single adapter
     * instance.
     */
    private val recordAdapter: GenerateVideoRecordAdapter by lazy { GenerateVideoRecordAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this@GenerateVideoRecordActivity).titleBar(binding.titleBar)
            .statusBarDarkFont(false)
            .init()

        binding.rvVideoRecord.layoutManager =
            LinearLayoutManager(this@GenerateVideoRecordActivity, RecyclerView.VERTICAL, false)
        binding.rvVideoRecord.adapter = recordAdapter
        // Paging is off because getVideoRecordList takes no page argument and hands the whole
        // result to the adapter at once.
        recordAdapter.setEnableLoadMore(false)
    }


    private fun initData() {
        getVideoRecordList()
    }

    private fun getVideoRecordList() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            val res = mViewModel.getGenerateVideoRecordList()
            // A null or unsuccessful response leaves the list as it is, but the refresh spinner is
            // still stopped below in every case.
            if (res != null && res.isSuccess) {

                if (res.data.isNullOrEmpty()) {
                    // An empty or null data list shows the empty view instead, with a transparent
                    // llRoot background and white tvTips text.
                    val view = emptyView
                    // 设置Emptyview背景
                    view.findViewById<LinearLayout>(R.id.llRoot).setBackgroundColor(Color.TRANSPARENT)
                    // 设置Emptyview文字颜色
                    view.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                    recordAdapter.setEmptyView(view)
                } else {
                    recordAdapter.setNewData(res.data)
                }
            }

            // 关闭下拉刷新动画
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        // The position is checked against the adapter's current data size before indexing, so a
        // click on a row that no longer exists does nothing.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < recordAdapter.data.size) {
                val data = recordAdapter.data[position]
                val taskId = data.taskId
                // A null taskId is passed as an empty string, so the detail screen still opens.
                VideoRecordDetailActivity.startActivity(this@GenerateVideoRecordActivity, taskId ?: "")
            }
        }

        // 将刷新监听事件回调
        binding.swipeRefresh.setOnRefreshListener {
            getVideoRecordList()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            // Launches with a plain Intent carrying no extras; the screen always starts by
            // fetching the full list.
            ActivityUtils.startActivity(Intent(context, GenerateVideoRecordActivity::class.java))
        }
    }

}
