/*
 * Shows the user's AI photography records: server records are merged with locally saved records
 * and a style config list, then shown in a vertical list. onCreate sets up the views, then
 * initData loads the "aixz" config into styleList before the first record fetch.
 * getAiPhotographyRecordList matches each server record to a local record by taskId, takes its
 * style label from the config, and picks an image path. Tapping a row previews the record's result
 * image, fetching it from the server if needed. Swipe-to-refresh reloads only the records and
 * reuses the config already in styleList.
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
import com.jaltevel.main.activity.ImagePreviewActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.databinding.ActAiPhotographyRecordBinding
import com.jaltevel.main.rvAdapter.mine.AiPhotographyAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.ImageRepairViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class AiPhotographyRecordListActivity : BaseViewBindingAct<ActAiPhotographyRecordBinding>() {

    companion object {
        fun startActivity(context: Context) {
            ActivityUtils.startActivity(Intent(context, AiPhotographyRecordListActivity::class.java))
        }
    }

    private val configViewModel: ConfigViewModel by viewModels()
    private val mViewModel: ImageRepairViewModel by viewModels()
    /**
     * Stays empty if the config request fails, in which case no record gets a style label or a
     * fallback image from the config.
     */
    private val styleList: MutableList<ConfigListItem> by lazy {
        mutableListOf()
    }
    private val styleRecordAdapter: AiPhotographyAdapter by lazy {
        AiPhotographyAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiPhotographyRecordBinding {
        return ActAiPhotographyRecordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.rvVideoRecord.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvVideoRecord.adapter = styleRecordAdapter
    }

    private fun initData() {
        lifecycleScope.launch {
            // The config is awaited before the records are requested so that styleList is filled
            // in time. The record fetch still runs when the config call fails.
            val response = configViewModel.getConfig("aixz")
            if (response?.isSuccess() == true) {
                styleList.clear()
                styleList.addAll(response.data ?: mutableListOf())
            }
            getAiPhotographyRecordList()
        }
    }

    private fun getAiPhotographyRecordList() {
        lifecycleScope.launch {
            val response = mViewModel.getAiPhotographyRecordList()
            // The local records are read again on every fetch, so each refresh sees the latest
            // saved entries.
            val aiPhotographyRecord = SPUtil.getAiPhotographyRecord()
            if (response?.isSuccess() == true) {
                val dataList = response.data
                if (!dataList.isNullOrEmpty()) {
                    // Enrich each server record with the locally stored style and image
                    val records = dataList.map { styleData ->
                        val localData = aiPhotographyRecord.find { it.taskId == styleData.taskId }
                        // The config entry is matched by the local record's style. With no local
                        // record, localData?.style is null, so only a config entry whose dictValue
                        // is null can match.
                        val firstOrNull = styleList.firstOrNull { it.dictValue == localData?.style }
                        if (firstOrNull != null){
                            styleData.style = firstOrNull.dictLabel
                        }
                        // A local record always wins, even if its imagePath is null. Without one,
                        // the matched style's listClass is used, or null if no style matched.
                        styleData.localPath = if (localData != null) localData.imagePath else firstOrNull?.listClass
                        styleData
                    }
                    styleRecordAdapter.setNewData(records)
                } else {
                    // The empty view is recoloured with a transparent root and white tip text
                    // before it is attached.
                    val emptyView = emptyView
                    emptyView.findViewById<LinearLayout>(R.id.llRoot).setBackgroundColor(Color.TRANSPARENT)
                    emptyView.findViewById<TextView>(R.id.tvTips).setTextColor(Color.WHITE)
                    styleRecordAdapter.setEmptyView(emptyView)
                    // Passing null clears any rows from an earlier fetch, so the empty view shows.
                    styleRecordAdapter.setNewData(null)
                }
            }
            // Runs whether or not the response succeeded, so the refresh spinner always stops once
            // the request returns.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        styleRecordAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= styleRecordAdapter.data.size) return@setOnItemClickListener
            val item = styleRecordAdapter.data[position]
            // A record that already has a result URL is previewed directly, with no network call.
            if (!item.resultUrl.isNullOrEmpty()) {
                ImagePreviewActivity.startActivity(this, arrayOf(item.resultUrl), 0)
                return@setOnItemClickListener
            }
            lifecycleScope.launch {
                // A null taskId is sent as an empty string.
                val response = mViewModel.getAiPhotographyDetail(item.taskId ?: "")
                if (response?.isSuccess() == true) {
                    ImagePreviewActivity.startActivity(this@AiPhotographyRecordListActivity, arrayOf<String>(response.data), 0)
                } else {
                    // The server message is shown if there is one. Otherwise a fixed in-progress
                    // message is shown.
                    response?.msg?.let { showShort(it) } ?: showShort("写真生成中...")
                }
            }
        }
        // Only the records are refetched on refresh. The config loaded in initData is reused.
        binding.swipeRefresh.setOnRefreshListener {
            getAiPhotographyRecordList()
        }
    }
}
