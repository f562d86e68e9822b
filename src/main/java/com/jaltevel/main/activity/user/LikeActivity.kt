/*
 * Shows the user's liked items in a two-column staggered grid, loaded page by page through the
 * view model. Pull-to-refresh and load-more callbacks from the base class both go to
 * getSamePageList, which differs only in whether the page replaces or extends the adapter data.
 * The paging counters mPageNum and mPageSize are base-class state read on each request. Tapping an
 * item opens SameActivity with that record.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.activity.SameActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BaseQuery
import com.jaltevel.main.bean.Same
import com.jaltevel.main.databinding.ActLikeBinding
import com.jaltevel.main.rvAdapter.LikeListAdapter
import com.jaltevel.main.utils.DensityUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.view.StaggeredDividerItemDecoration
import com.jaltevel.main.viewmodel.AIDrawViewModel
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar

class LikeActivity : BaseViewBindingAct<ActLikeBinding>() {

    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val mViewModel: AIDrawViewModel by viewModels()

    private val likeListAdapter: LikeListAdapter by lazy { LikeListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()

        binding.title.text = "我的喜欢"
        binding.title.setOnBackListener { finish() }

        // The empty and load-more views come from the base class.
        likeListAdapter.setEmptyView(emptyView)
        likeListAdapter.setLoadMoreView(loadMoreView)
        likeListAdapter.setOnLoadMoreListener(this, binding.listView)

        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listView?.layoutManager = manager
        binding.listView?.addItemDecoration(StaggeredDividerItemDecoration(this, 10))
        binding.listView?.adapter = likeListAdapter

        likeListAdapter.setOnItemClickListener { adapter, _, position ->
            val bundle = Bundle()
            // The record is wrapped in an inner bundle, which is then nested under the "data" key
            // for ActivityUtils.
            bundle.putSerializable("sameData", adapter.getItem(position) as Same.RecordsBean)
            ActivityUtils.startActivity(Bundle().apply { putBundle("data", bundle) }, SameActivity::class.java)
        }

        // Hands the adapter to the base class and turns on automatic refresh, after the list is
        // fully configured.
        setAdapter(likeListAdapter)
        setAutoRefresh(true)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActLikeBinding {
        return ActLikeBinding.inflate(layoutInflater)
    }

    override fun onRefresh() {
        super.onRefresh()

        getSamePageList(true)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()

        getSamePageList(false)
    }

    /**
     * Each call attaches a new observer tied to this activity's lifecycle, so results stop
     * arriving once the activity is destroyed.
     */
    private fun getSamePageList(isRefresh: Boolean) {

        val query = BaseQuery()
        query.size = mPageSize
        query.pages = mPageNum

        mViewModel.myLikeList(query)
            .observe(this) { res ->
                res.handler(object : Resource.OnHandleCallback<JsonElement> {
                    override fun onSuccess(data: JsonElement) {
                        val str = data.toString()

                        // The Gson element is turned back into text so fastjson can map it. A null
                        // result becomes an empty list.
                        val same: Same? = JSON.parseObject(str, object : TypeReference<Same>() {})
                        val list: List<Same.RecordsBean> = same?.getRecords() ?: ArrayList()

                        // The width is half of the screen minus 20dp of gutters. For example, on a
                        // 1080px screen where 20dp is 60px, each image is 510px wide.
                        val ivWidth = (getScreenWidth(this@LikeActivity) - DensityUtil.dip2px(
                            this@LikeActivity,
                            20f
                        )) / 2
                        // Two columns: each image gets half the usable width, height keeps its aspect ratio
                        for (i in 0 until list.size) {
                            list[i].ivWidth = ivWidth
                            // The multiplication happens before the integer division to keep
                            // precision. For example, an image 400 wide and 800 high scaled to 510
                            // gives 1020.
                            list[i].ivHeight = list[i].hight * ivWidth / list[i].width
                        }

                        if (isRefresh) {
                            likeListAdapter.setNewData(list)
                        } else {
                            likeListAdapter.addData(list)
                        }

                        likeListAdapter.loadMoreComplete()
                        // Whether more pages exist is judged from this page's item count.
                        if (!hasLoadMore(list.size)) {
                            likeListAdapter.loadMoreEnd()
                        }
                    }

                    override fun onCompleted() {
                        // Stops the refresh spinner whatever the outcome.
                        mRefreshLayout?.isRefreshing = false
                    }

                    override fun onFailure(msg: String) {
                        // A failed refresh leaves the current list untouched. Only load-more shows
                        // a retry state.
                        if (!isRefresh) {
                            likeListAdapter.loadMoreFail()
                        }
                    }
                })
            }
    }

    companion object {
        fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            // getRealSize includes areas covered by system bars, so this is the full physical
            // width.
            wm.defaultDisplay.getRealSize(point)
            return point.x
        }
    }
}
