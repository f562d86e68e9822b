/*
 * Searches for models by keyword and shows the results in a two-column grid, sending a tapped
 * result to a screen picked by its id. onCreate sets up the status bar and then calls initView,
 * initData and initEvent in order, so the adapter and its empty view exist before any handler can
 * touch them. The search runs in lifecycleScope through the view model, and only a successful
 * response replaces the grid's data.
 */
package com.jaltevel.main.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AdaptedSpecialTool
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.databinding.ActivitySearchModelBinding
import com.jaltevel.main.rvAdapter.CreateItemAdapter
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.tools.SearchModelViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class SearchModelAct : BaseViewBindingAct<ActivitySearchModelBinding>() {

    private val viewModel: SearchModelViewModel by viewModels()
    /**
     * Created lazily on first use in initView and kept for the activity's lifetime, so click
     * handling and search results work on the same adapter instance.
     */
    private val createItemAdapter by lazy {
        CreateItemAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivitySearchModelBinding {
        return ActivitySearchModelBinding.inflate(layoutInflater)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SearchModelAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.rvSearchResult.layoutManager = GridLayoutManager(this, 2)
        binding.rvSearchResult.adapter = createItemAdapter
        createItemAdapter.setEmptyView(emptyView)
        // Starts with no items so the empty view is shown until the first successful search.
        createItemAdapter.setNewData(null)
    }

    private fun initData() {
        createItemAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until createItemAdapter.data.size) {
                val bean: AssistItemBean? = createItemAdapter.data[position]
                when {
                    // 抖音相关任务
                    (bean?.id ?: 0) in AdaptedSpecialTool.dy_list -> {
                        CreateDouYinAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    // 公众号相关
                    (bean?.id ?: 0) in AdaptedSpecialTool.gzh_list -> {
                        CreateGZHAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    // 生活类
                    (bean?.id ?: 0) in AdaptedSpecialTool.life_list -> {
                        CreateLifeAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    // 办公相关
                    (bean?.id ?: 0) in AdaptedSpecialTool.office_list -> {
                        CreateOfficeAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    //论文学习
                    (bean?.id ?: 0) in AdaptedSpecialTool.thesis_study_list -> {
                        CreateThesisStudyAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    // 小红书
                    (bean?.id ?: 0) in AdaptedSpecialTool.xhs_list -> {
                        CreateXhsAct.startActivity(
                            this, bean?.id, bean?.title ?: "", bean?.systemPrompt ?: "", bean?.description ?: ""
                        )
                    }
                    // 其他分类
                    else -> {
                        AIChatActivity.startActivity(this, bean?.systemPrompt ?: "", bean?.description ?: "")
                    }
                }
            }
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means input of only spaces counts as empty and shows the toast instead
                // of searching.
                val toString = binding.etSearch.text?.toString()?.trim()
                if (toString.isNullOrEmpty()) {
                    showShort("请输入搜索关键字")
                    // Returning true marks this search action as handled.
                    return@setOnEditorActionListener true
                }
                // The coroutine is tied to the activity's lifecycle, so a search still running is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch {
                    val res = viewModel.searchModel(toString)
                    // A null result or a failed response leaves the previous results on screen
                    // unchanged.
                    if (res?.isSuccess() == true) {
                        createItemAdapter.setNewData(res.data)
                    }
                }
            }
            // Reached for every action other than the empty-input case, including after a search
            // has been launched.
            false
        }
    }
}
