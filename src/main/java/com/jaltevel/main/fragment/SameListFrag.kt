package com.jaltevel.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jaltevel.main.activity.SameActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.PageItem
import com.jaltevel.main.bean.Same
import com.jaltevel.main.bean.SameReq
import com.jaltevel.main.databinding.FragSameListBinding
import com.jaltevel.main.rvAdapter.SameListAdapter
import com.jaltevel.main.utils.DensityUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.view.StaggeredDividerItemDecoration
import com.jaltevel.main.viewmodel.AIDrawViewModel
import com.google.gson.JsonElement

/**
 * Staggered two-column list of "same" records for one PageItem, paged through the base fragment's
 * refresh and load-more hooks.
 */
class SameListFrag : BaseViewBindingFragment<FragSameListBinding>() {


    private val mViewModel: AIDrawViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Filled from the fragment arguments in initView; while it is null, getSamePageList returns
     * without sending a request.
     */
    private var pageItem: PageItem? = null

    private fun initView() {
        if (arguments != null) {
            // Reads the key that getInstance writes, so both must keep the same "PageItem" string.
            pageItem = requireArguments().getSerializable("PageItem") as PageItem?
        }
        adapter.setEmptyView(emptyView)
        adapter.setLoadMoreView(loadMoreView)
        // Scrolling near the end of listView calls onLoadMoreRequested, which fetches the next
        // page and appends it.
        adapter.setOnLoadMoreListener(this, binding.listView)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listView.layoutManager = manager
        binding.listView.addItemDecoration(StaggeredDividerItemDecoration(activity, 10))
        binding.listView.adapter = adapter
        setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, _, position ->
            val b = Bundle()
            // The record is nested as "sameData" inside a bundle stored under "data", so
            // SameActivity must unwrap both levels.
            val item = adapter.getItem(position) as Same.RecordsBean
            LogUtils.d("sameData : ${GsonUtils.toJson(item)}")
            b.putSerializable("sameData", item)
            ActivityUtils.startActivity(Bundle().apply { putBundle("data", b) }, SameActivity::class.java)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        setAutoRefresh(true)
    }

    override fun onRefresh() {
        super.onRefresh()
        // true makes the success path replace the adapter data instead of appending to it.
        getSamePageList(true)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getSamePageList(false)
    }

    override fun onMessage(msg: CastMessage<*>?) {
        super.onMessage(msg)
        when (msg?.code) {
            // A LIKE_SAME broadcast reloads the list through the normal refresh path, replacing
            // the shown records.
            CastMessage.LIKE_SAME -> onRefresh()
        }
    }

    /**
     * 查询同款
     */
    private fun getSamePageList(isRefresh: Boolean) {
        // Skips the request once the fragment is detached, because the observer below is bound to
        // this fragment.
        if (isDetached) {
            return
        }
        val req = SameReq()
        req.size = 20
        req.pages = getPageNum()
        pageItem?.run {
            req.typeId = id
        } ?: return
        // Each call observes the LiveData returned for this request, and the observer is tied to
        // the fragment's lifecycle.
        mViewModel.samePageList(req).observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val s = data.toString()
                    // The Gson element is turned back into text and parsed with fastjson; a null
                    // result falls back to an empty list below.
                    val sames = JSON.parseObject(s, object : TypeReference<Same?>() {
                    })
                    val records = sames?.records ?: ArrayList()
                    // half of the screen width minus the 20dp spacing, one column of two
                    val i = (ScreenUtils.getScreenWidth() - DensityUtil.dip2px(activity, 20f)) / 2
                    for (k in records.indices) {
                        records[k].ivWidth = i
                        // Keeps the image's aspect ratio in integer math, for example i = 500,
                        // width = 1000, hight = 1500 gives ivHeight = 750.
                        records[k].ivHeight = records[k].hight * i / records[k].width
                    }
                    if (isRefresh) {
                        adapter.setNewData(records)
                    } else {
                        adapter.addData(records)
                    }
                    adapter.loadMoreComplete()
                    // Load-more is first reset to idle, then closed for good when hasLoadMore
                    // judges this page's size to be the last.
                    if (!hasLoadMore(records.size)) adapter.loadMoreEnd()
                }

                override fun onCompleted() {
                    // Stops the pull-to-refresh spinner for both refresh and load-more requests.
                    mRefreshLayout?.isRefreshing = false
                }

                override fun onFailure(msg: String) {
                    // Only a failed load-more is marked in the adapter, and a failed refresh
                    // leaves the old data in place.
                    if (!isRefresh) adapter.loadMoreFail()
                }

            })
        }
    }

    /**
     * Built once on first access, which happens in initView.
     */
    internal val adapter: SameListAdapter by lazy {
        SameListAdapter(
            activity
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragSameListBinding = FragSameListBinding.inflate(inflater)

    companion object {
        @JvmStatic
        fun getInstance(item: PageItem?): SameListFrag {
            val sameList = SameListFrag()
            val b = Bundle()
            b.putSerializable("PageItem", item)
            sameList.arguments = b
            return sameList
        }
    }
}
