/*
 * Shows a horizontal strip of categories above a two-column grid of items for the selected
 * category, with paged loading. On view creation it sets up both lists, fetches the categories,
 * marks the first one selected and loads its first page of items. Tapping a category moves the
 * selection, scrolls the strip, resets the page counter and reloads the grid. Reaching the grid's
 * end fetches the next page and adds it. Both paths share the `page` counter and the `isSelect`
 * flags stored in the category adapter's data, which are the only record of the current category.
 */
package com.jaltevel.main.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.main.activity.create.SearchModelAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.databinding.FragCreateV2Binding
import com.jaltevel.main.layoutmanager.CenterLayoutManager
import com.jaltevel.main.rvAdapter.CreateClassAdapter
import com.jaltevel.main.rvAdapter.CreateItemAdapter
import com.jaltevel.main.utils.createJump
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.CreateFragViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class CreateV2Frag : BaseViewBindingFragment<FragCreateV2Binding>() {

    companion object {
        fun getInstance(): CreateV2Frag {
            return CreateV2Frag()
        }
    }

    val viewModel: CreateFragViewModel by viewModels()
    /**
     * Next page to request; load-more increments it and steps it back on failure, and a category
     * tap resets it to 1.
     */
    var page = 1
    private val createClassAdapter by lazy {
        CreateClassAdapter()
    }

    private val centerLayoutManager by lazy {
        CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    val createItemAdapter by lazy {
        CreateItemAdapter()
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragCreateV2Binding {
        return FragCreateV2Binding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()

        // `initView` attaches the layout managers, adapters and load-more listener before
        // `initData` starts filling them and `initEvent` adds the click handlers.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        //初始化创作分类列表
        binding.rvAssistType.layoutManager = centerLayoutManager
        binding.rvAssistType.adapter = createClassAdapter

        //初始化创作列表
        binding.rvAssist.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvAssist.adapter = createItemAdapter
        createItemAdapter.setEnableLoadMore(true)
        createItemAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (!isDetached) {
                page++
                val assistClassBean = createClassAdapter.data.find {
                    it.isSelect
                }
                lifecycleScope.launch {
                    // A category with a null id is requested as id 0.
                    val res = viewModel.getAssistItemList(page, assistClassBean?.id ?: 0)
                    // The loading footer is cleared before the staleness check, so it also stops
                    // when the result is thrown away.
                    createItemAdapter.loadMoreComplete()
                    // This is an identity check: if the user switched categories while the request
                    // ran, the result belongs to the old category and is dropped.
                    if (createClassAdapter.data.find { it.isSelect } !== assistClassBean) {
                        return@launch
                    }
                    if (res != null && res.isSuccess() && !res.data.isNullOrEmpty()) {
                        //还有更多数据
                        res.data?.let {
                            createItemAdapter.addData(it)
                        }
                    } else {
                        //不足一页或无数据时视为已加载完
                        if (res?.isSuccess() == true) {
                            createItemAdapter.loadMoreEnd()
                        } else {
                            page--
                            createItemAdapter.loadMoreFail()
                        }
                    }
                }
            }
        }, binding.rvAssist)
    }

    private fun initData() {
        if (!isDetached) {
            lifecycleScope.launch {
                val res = viewModel.getAssistClassList()
                val data = res?.data
                if (res?.isSuccess() == true) {
                    if (!data.isNullOrEmpty()) {
                        //默认选中第一个栏目
                        val assistClassBean = data[0]
                        assistClassBean.isSelect = true
                        // `loadItemData` suspends until the item request returns, so the category
                        // strip is filled only after that.
                        loadItemData(assistClassBean)
                        createClassAdapter.setNewData(data)
                    }
                }
            }
        }
    }

    /**
     * Requests the current page; a successful result replaces the grid, even an empty one, and a
     * failure leaves the previous items.
     */
    suspend fun loadItemData(assistClassBean: AssistClassBean) {
        if (!isDetached) {
            val res = viewModel.getAssistItemList(page, assistClassBean.id ?: 0)
            // Only a successful response replaces the grid; otherwise the old items stay.
            if (res?.isSuccess() == true){
                createItemAdapter.setNewData(res.data)
            }
        }
    }

    private fun initEvent() {
        binding.etSearch.setOnClickListener {
            SearchModelAct.startActivity(requireContext())
        }
        createClassAdapter.setOnItemClickListener { _, _, position ->

            if (position < 0 || position >= createClassAdapter.data.size) {

            } else {
                val assistClassBean = createClassAdapter.data.find {
                    it.isSelect
                }
                // With no selected category this is -1, which never equals a valid position, so
                // the tap goes on.
                val oldClassPosition = createClassAdapter.data.indexOf(assistClassBean)
                if (oldClassPosition == position) {
                    return@setOnItemClickListener
                }

                val newAssistClassBean = createClassAdapter.data[position]

                // Only one flag should be true, so the old one is cleared before the new one is
                // set; both rows are then redrawn.
                assistClassBean?.isSelect = false
                newAssistClassBean?.isSelect = true

                createClassAdapter.notifyItemChanged(oldClassPosition)
                createClassAdapter.notifyItemChanged(position)

                centerLayoutManager.smoothScrollToPosition(
                    binding.rvAssistType, RecyclerView.State(), position
                )

                lifecycleScope.launch {
                    // Resetting to page 1 lets later load-more calls continue from page 2 for the
                    // new category.
                    page = 1
                    loadItemData(newAssistClassBean!!)
                }
            }
        }

        createItemAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= createItemAdapter.data.size) {

            } else {
                val assistClassBean = createClassAdapter.data.find {
                    it.isSelect
                }
                val item = createItemAdapter.data[position]
                val map = mutableMapOf<String, String>()
                // The logged value joins title and id, for example title "Poem" with id 7 gives
                // "Poem-7".
                map["jumpInfo"] = item.title + "-" + item.id
                map["from"] = "创作"
                UMEvent.doStatistics("event_tool_create", map)
                // The selected category, which may be null, is passed along with the tapped item.
                createJump(requireContext(), assistClassBean, item!!)
            }
        }
    }
}
