/*
 * Shows the user's video style records in a list. On creation it loads the style dictionary into
 * styleList, then fetches the records. Each record gets its style label, plus a playable path
 * taken from locally saved results or from the style's listClass. Pull-to-refresh refetches only
 * the records and reuses the dictionary already loaded. Tapping a row fetches that record's detail
 * and opens the detail screen, or shows a toast when no detail comes back.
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
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.databinding.ActVideoStyleRecordBinding
import com.jaltevel.main.rvAdapter.mine.VideoStyleRecordAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 视频风格记录列表
 */
class VideoStyleRecordListActivity : BaseViewBindingAct<ActVideoStyleRecordBinding>() {

    private val mViewModel: VideoViewModel by viewModels()

    /**
     * Style dictionary that records are matched against by dictValue; initData fills it before the
     * first record fetch, and refreshes reuse it as is.
     */
    private val styleList by lazy { mutableListOf<ConfigListItem>() }

    private val styleRecordAdapter by lazy { VideoStyleRecordAdapter() }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoStyleRecordBinding =
        ActVideoStyleRecordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        binding.rvVideoRecord.layoutManager = LinearLayoutManager(this)
        binding.rvVideoRecord.adapter = styleRecordAdapter
    }

    /**
     * The record fetch starts only after the dictionary request returns, so the first list is
     * built with style names available.
     */
    private fun initData() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoStyleList()
            if (res != null && res.isSuccess()) {
                styleList.clear()
                styleList.addAll(res.data ?: mutableListOf())
            }
            // Runs even when the dictionary request failed, so records still appear, only without
            // style names or sample paths.
            getVideoStyleRecordList()
        }
    }

    private fun getVideoStyleRecordList() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoStyleRecordList()
            // Locally saved results, matched to server records by taskId.
            val localRecordList =  SPUtil.getVideoStyleResultList()
            if (res != null && res.isSuccess()) {
                val data = res.data
                if (!data.isNullOrEmpty()) {
                    val list = mutableListOf<VideoStyleRecord>()
                    data.forEach { item ->
                        val localRecord = localRecordList.firstOrNull { l ->
                            l.taskId == item.taskId
                        }
                        // Example: a record whose style equals an item's dictValue takes that
                        // item's dictLabel as styleName; with no match, styleName stays as
                        // received and the path falls back to null unless a local result exists.
                        val select =
                            styleList.firstOrNull { s -> s.dictValue == item.style }
                        select?.apply {
                            item.styleName = dictLabel
                        }

                        // a locally saved video takes precedence over the style's sample path
                        val path = if (localRecord != null) {
                            localRecord.videoLocalPath
                        } else {
                            select?.listClass
                        }
                        item.localVideoPath = path
                        list.add(item)
                    }
                    styleRecordAdapter.setNewData(list)
                }else {
                    // The shared empty view is restyled with a transparent background and white
                    // text, then attached, and the empty setNewData call makes it show.
                    val emptyView = this@VideoStyleRecordListActivity.emptyView
                    emptyView.findViewById<LinearLayout>(R.id.llRoot)
                        .setBackgroundColor(Color.TRANSPARENT)
                    emptyView.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                    styleRecordAdapter.setEmptyView(emptyView)
                    styleRecordAdapter.setNewData(mutableListOf())
                }
            }

            // Reached on success and failure alike, so the refresh spinner stops either way; after
            // a failed request the list keeps its previous contents.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        styleRecordAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= styleRecordAdapter.data.size) return@setOnItemClickListener

            val record = styleRecordAdapter.data[position]
            lifecycleScope.launch {
                // A record without a taskId is requested with an empty string.
                val detail = mViewModel.getVideoStyleDetail(record.taskId ?: "")
                if (detail != null && detail.isSuccess()) {
                    VideoStyleRecordDetailActivity.startActivity(
                        this@VideoStyleRecordListActivity,
                        detail.data!!
                    )
                } else {
                    // Shows the server's message when a response came back, otherwise the
                    // processing notice.
                    showShort(detail?.msg ?: "视频处理中...")
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Refresh reloads only the records, not the style dictionary.
            getVideoStyleRecordList()
        }
    }

    companion object {
        /**
         * Opens this screen through ActivityUtils with an explicit intent and no extras.
         */
        fun startActivity(context: Context) {
            ActivityUtils.startActivity(
                Intent(
                    context, VideoStyleRecordListActivity::class.java
                )
            )
        }
    }

}
