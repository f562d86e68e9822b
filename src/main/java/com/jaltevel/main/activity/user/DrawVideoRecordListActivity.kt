/*
 * Shows the user's video style records in a vertical list. On create, it loads the style
 * dictionary once and then fetches the records. Each record takes the label of the style whose
 * dictValue matches its style. Its playable path is the locally saved video with the same videoId,
 * or else the style's listClass. Pull-to-refresh repeats only the record fetch and reuses the
 * styles already loaded, and tapping a row fetches detail by taskId before opening the detail
 * screen.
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
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.databinding.ActDrawVideoRecordBinding
import com.jaltevel.main.rvAdapter.mine.VideoStyleRecordAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class DrawVideoRecordListActivity : BaseViewBindingAct<ActDrawVideoRecordBinding>() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, DrawVideoRecordListActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    private val mViewModel: VideoViewModel by viewModels()

    /**
     * Filled only in initData and matched against each record's style, so it must be loaded before
     * records are mapped; if it is empty, no styleName is set and no style fallback path exists.
     */
    private val styleList = mutableListOf<ConfigListItem>()

    private val styleRecordAdapter: VideoStyleRecordAdapter by lazy {
        VideoStyleRecordAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActDrawVideoRecordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.rvVideoRecord.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvVideoRecord.adapter = styleRecordAdapter
    }

    private fun initData() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoStyleList()
            if (res?.isSuccess() == true) {
                styleList.clear()
                styleList.addAll(res.data ?: arrayListOf())
            }
            // Runs whether or not the style request succeeded, so records still appear when styles
            // fail to load.
            getVideoStyleRecordList()
        }
    }

    private fun getVideoStyleRecordList() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoStyleRecordList()
            // Read again on every fetch, so a refresh picks up videos saved locally since the last
            // load.
            val videoStyleResultList = SPUtil.getVideoStyleResultList()
            if (res?.isSuccess() == true) {
                if (!res.data.isNullOrEmpty()) {
                    val resultList = mutableListOf<VideoStyleRecord>()
                    // Each record object from the response is changed in place and then collected,
                    // so one pass sets both styleName and localVideoPath.
                    res.data?.forEach { item ->
                        val localRecord =
                            videoStyleResultList.find { it.videoId == item.videoId }
                        val style = styleList.find { it.dictValue == item.style }
                        style?.apply {
                            item.styleName = dictLabel
                        }
                        // Prefer the locally saved video, otherwise fall back to the style's preview
                        item.localVideoPath = localRecord?.videoLocalPath ?: style?.listClass
                        resultList.add(item)
                    }
                    styleRecordAdapter.setNewData(resultList)
                } else {
                    // The empty view is shown only for a successful response with null or empty
                    // data; on failure the adapter keeps whatever it last showed.
                    val emptyView = emptyView
                    emptyView.findViewById<LinearLayout>(R.id.llRoot).setBackgroundColor(
                        Color.TRANSPARENT
                    )
                    emptyView.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                    styleRecordAdapter.setEmptyView(emptyView)
                }
            }
            // Runs on every outcome, including a failed or null response, so the refresh spinner
            // always stops.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        styleRecordAdapter.setOnItemClickListener { _, _, i ->
            if (i >= 0 && i < styleRecordAdapter.data.size) {
                val videoStyleRecord = styleRecordAdapter.data[i]
                lifecycleScope.launch {
                    // A record without a taskId is queried with an empty string rather than
                    // skipped.
                    val res = mViewModel.getVideoStyleDetail(videoStyleRecord.taskId ?: "")
                    if (res?.isSuccess() == true) {
                        VideoStyleRecordDetailActivity.startActivity(
                            this@DrawVideoRecordListActivity,
                            res.data as String
                        )
                    } else {
                        // Shows the server's message, or a fixed processing notice when the
                        // response or its msg is null.
                        showShort(res?.msg ?: "视频处理中...")
                    }
                }
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Refetches records only; the style list loaded in initData is not reloaded here.
            getVideoStyleRecordList()
        }
    }
}
