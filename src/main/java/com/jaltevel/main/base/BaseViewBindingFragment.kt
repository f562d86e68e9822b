/*
 * Fragment counterpart of the base activity. It creates the binding in onCreateView, registers
 * with EventBus in onViewCreated and unregisters in onDestroyView, and passes CastMessage events
 * to the overridable onMessage on the main thread. lazyInit runs on the first onResume while the
 * fragment is not hidden, and runs again after the view is rebuilt, because onDestroyView clears
 * isLoaded. Besides page state, it keeps refreshing and loading-more flags. Their setters switch
 * the adapter's load-more and the swipe layout off and on, so that a refresh and a page load do
 * not overlap.
 */
package com.jaltevel.main.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.jaltevel.main.R
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.nicedialog.ReportDialog
import com.jaltevel.main.win.LoadingPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseViewBindingFragment<VM : ViewBinding> : Fragment(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var isLoaded = false

    private var _binding: VM? = null
    /**
     * checkNotNull throws if binding is read before onCreateView runs.
     */
    val binding: VM get() = checkNotNull(_binding)

    private var loadingPopup: LoadingPopup? = null

    private var mAdapter: BaseQuickAdapter<*, *>? = null
    var mRefreshLayout: SwipeRefreshLayout? = null
        protected set

    private var mPageSize = 0

    private var mPageNum = 0

    private var mRefreshing = false

    private var mLoadingMore = false

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
       _binding = createViewBinding(inflater, container)
        // Each time the view is created, the page size is set back to 20. A subclass that wants
        // another size must set it after this point.
        setPageSize(20)
        return binding.root
    }

    abstract fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration follows the view's lifetime and is paired with unregister in onDestroyView.
        // Without that pairing, a recreated view would register the same subscriber twice.
        EventBus.getDefault().register(this)
        // Either id is accepted, and the layout remains optional.
        mRefreshLayout = view.findViewById(R.id.swipe_refresh) ?: view.findViewById(R.id.swipeRefresh)
        mRefreshLayout?.setOnRefreshListener(this)
    }

    /**
     * 加载框提示文本
     */
    protected fun showLoading(tips: String?, isCancelable: Boolean = true) {
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
        }
        loadingPopup = LoadingPopup()
        loadingPopup?.setCancelable(isCancelable)
        loadingPopup?.setTips(tips)
        // The popup belongs to the child fragment manager, so it is tied to this fragment rather
        // than to the host activity.
        loadingPopup?.show(this.getChildFragmentManager())
    }

    fun hideLoading() {
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
        }
    }

    protected fun showToast(message: CharSequence?) {
        App.instance?.showToast(message)
    }

    protected fun getPageSize(): Int {
        return mPageSize
    }

    protected fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    protected fun getPageNum(): Int {
        return mPageNum
    }

    private fun addPageNum() {
        mPageNum++
    }

    private fun resetPageNum() {
        mPageNum = 1
    }

    /**
     * 是否可以加载更多
     */
    open fun hasLoadMore(size: Int): Boolean {
        return size >= getPageSize()
    }

    protected fun setAutoRefresh(refresh: Boolean) {
        if (mRefreshLayout != null) {
            mRefreshLayout!!.isRefreshing = refresh
            // As in the activity: the spinner is set at once, and 500 ms later the page is reset
            // to 1 and onRefresh runs, even for false.
            Handler().postDelayed(Runnable {
                resetPageNum()
                onRefresh()
            }, 500)
        }
    }

    protected open val emptyView: View
        get() = LayoutInflater.from(this.requireActivity()).inflate(R.layout.empty_data, null)


    protected open val loadMoreView: LoadMoreView
        get() = SimpleLoadMoreView()

    override fun onRefresh() {
        resetPageNum()
    }

    override fun onLoadMoreRequested() {
        addPageNum()
    }

    protected fun isRefreshing(): Boolean {
        return mRefreshing
    }

    protected fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        this.mAdapter = adapter
    }

    protected open fun lazyInit() {
    }

    fun showReportDialog() {
        ReportDialog().setShowBottom(true).show(this.getChildFragmentManager())
    }

    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden does not run lazyInit then. The load waits for a
        // later onResume while the fragment is visible.
        if (!isLoaded && !this.isHidden()) {
            lazyInit()
            isLoaded = true
        }
    }

    protected fun setRefreshing(isRefresh: Boolean) {
        mRefreshing = isRefresh
        // The flag is always stored, but the adapter and spinner change only after setAdapter has
        // been called. Refreshing turns adapter load-more off, and ending a refresh turns it back
        // on and stops the spinner.
        if (mAdapter != null) {
            if (isRefresh) {
                mAdapter!!.setEnableLoadMore(false)
            } else {
                mAdapter!!.setEnableLoadMore(true)
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.isRefreshing = false
                }
            }
        }
    }

    protected fun isLoadingMore(): Boolean {
        return mLoadingMore
    }

    protected fun setLoadingMore(isLoadMore: Boolean) {
        mLoadingMore = isLoadMore
        if (mRefreshLayout != null) {
            // While a page is loading, pull-to-refresh is disabled. Ending the load turns it back
            // on and calls loadMoreComplete so the adapter can ask for the next page.
            if (isLoadMore) {
                mRefreshLayout!!.isEnabled = false
            } else {
                mRefreshLayout!!.isEnabled = true
            }
        }
        if (!isLoadMore && mAdapter != null) {
            mAdapter!!.loadMoreComplete()
        }
    }

    /**
     * Every posted CastMessage, whatever its type argument, is delivered on the main thread while
     * the view exists. Subclasses handle it by overriding onMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: CastMessage<*>?) {
        onMessage(msg)
    }

    protected open fun onMessage(msg: CastMessage<*>?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag here makes lazyInit run again once the recreated view resumes.
        isLoaded = false
        EventBus.getDefault().unregister(this)
    }
}
