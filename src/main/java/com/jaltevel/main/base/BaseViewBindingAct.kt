/*
 * Base activity that inflates a subclass-supplied view binding, hooks up an optional swipe-refresh
 * layout and keeps page number and page size for paged lists, which subclasses load from their
 * onRefresh and onLoadMoreRequested overrides. It tracks at most one LoadingPopup at a time, and
 * checkVersion and downloadApk reuse that popup as a download progress display driven by their
 * listener callbacks. checkVersion keeps the UpDataApp it creates in mApp, so that
 * onActivityResult can later pass its installFile to installApk once the install-permission round
 * trip returns. On destroy the activity removes itself from App's activity list.
 */
package com.jaltevel.main.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.VersionInfo
import com.jaltevel.main.nicedialog.ReportDialog
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.DateUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.parseLong
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.win.DownloadApkDialog
import com.jaltevel.main.win.LoadingPopup
import com.jaltevel.main.win.UpDataApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.umeng.socialize.UMShareAPI

abstract class BaseViewBindingAct<VM : ViewBinding> : RxFragmentActivity(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var _binding: VM? = null
    /**
     * checkNotNull throws IllegalStateException if binding is read before onCreate has assigned
     * _binding.
     */
    val binding: VM get() = checkNotNull(_binding)

    private var loadingPopup: LoadingPopup? = null
    private var downloadApk: DownloadApkDialog? = null
    protected var mAdapter: BaseQuickAdapter<*, BaseViewHolder?>? = null
    /**
     * Starts at 0 and becomes 1 only after onRefresh or setAutoRefresh resets it;
     * onLoadMoreRequested then adds one per page.
     */
    var mPageNum: Int = 0
    var mPageSize: Int = 0
    var mRefreshLayout: SwipeRefreshLayout? = null
        protected set
    private var mApp: UpDataApp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before findViewById, because the refresh layout is
        // looked up in the view tree that was just installed.
        _binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        setPageSize(20)
        // Layouts without R.id.swipe_refresh leave this null, and every later use of
        // mRefreshLayout checks for null.
        mRefreshLayout = this.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh)
        mRefreshLayout?.setOnRefreshListener(this)
    }

    abstract fun createViewBinding(layoutInflater: LayoutInflater): VM

    /**
     * 加载框提示文本
     */
    fun showLoading(tips: String?, cancelAble: Boolean = true) {
        // Any popup already showing is dismissed and dropped first, so a second call replaces the
        // tips and cancelability rather than stacking two popups.
        if (loadingPopup != null) {
            loadingPopup?.dismiss()
            loadingPopup = null
        }
        loadingPopup = LoadingPopup()
        loadingPopup?.setCancelable(cancelAble)
        loadingPopup?.setOutCancel(cancelAble)
        loadingPopup?.setTips(tips)
        loadingPopup?.show(this.getSupportFragmentManager())
    }

    /**
     * Only changes the text of a popup that is already showing; it does nothing when none is
     * shown.
     */
    protected fun setLoadingTips(tips: String?) {
        if (loadingPopup != null) {
            loadingPopup?.setTips(tips)
        }
    }

    /**
     * 隐藏加载框提示文本
     */
    fun hideLoading() {
        if (loadingPopup != null) {
            loadingPopup?.dismiss()
            loadingPopup = null
        }
    }

    fun showReportDialog() {
        ReportDialog().setShowBottom(true).show(this.getSupportFragmentManager())
    }

    /**
     * 加载框提示文本
     */
    fun loadingTips(tips: String?) {
        if (loadingPopup != null) {
            loadingPopup?.setTips(tips)
        }
    }

    /**
     * 检测是否有新版本
     */
    fun checkVersion(version: VersionInfo) {
        // Nothing happens unless the installed code is strictly lower than the server's: installed
        // 5 and server 6 prompts, while 6 and 6 does not.
        val versionCode = UpDataApp(this!!).getVersion()
        if (versionCode < version.getVersionCode()) {
            mApp = UpDataApp(this!!)
            // A forced update happens only when getIsForceUpdate() is exactly 1. Any other value
            // takes the optional branch, which is limited to once per calendar day.
            if (version.getIsForceUpdate() == 1) {
                mApp!!.setDownloadListener(object : UpDataApp.DownloadListener {
                    override fun progress(value: Int) {
                        if (loadingPopup == null) {
                            // The first progress callback opens a popup that cannot be cancelled,
                            // later callbacks only rewrite its text, and reaching 100 closes it.
                            showLoading("正在下载，进度(" + value + "%)", false)
                        } else {
                            loadingTips("正在下载，进度(" + value + "%)")
                        }
                        if (value == 100) {
                            hideLoading()
                        }
                        ALog.D("下载进度>>>" + value)
                    }

                    override fun onError() {
                        hideLoading()
                    }
                })
                if (mApp != null) {
                    mApp!!.showUpdateMust(version)
                }
            } else {
                // The time of the last optional prompt is kept as a string in SPUtil. The prompt
                // is shown only if that time is not on the same day as now. For example, after a
                // prompt at 09:00, a call at 15:00 the same day is skipped, while a call the next
                // morning shows it again.
                val cacheTime = parseLong(
                    SPUtil.getObject(
                        this!!, "APP_UPDATE_TODAY_SHOWED_TIME"
                    ) as String?
                )
                if (!DateUtil.isSameDay(System.currentTimeMillis(), cacheTime)
                ) {
                    if (mApp != null) {
                        mApp!!.setDownloadListener(object : UpDataApp.DownloadListener {
                            override fun progress(value: Int) {
                                if (loadingPopup == null) {
                                    showLoading("正在下载，进度(" + value + "%)", false)
                                } else {
                                    loadingTips("正在下载，进度(" + value + "%)")
                                }
                                if (value == 100) {
                                    hideLoading()
                                }
                                ALog.D("2下载进度>>>" + value)
                            }

                            override fun onError() {
                                hideLoading()
                            }
                        })
                    }
                    if (mApp != null) {
                        mApp!!.showUpdate(version)
                    }
                    // The time is saved right after showUpdate is called, whatever the user then
                    // chooses, so the rest of that day stays quiet.
                    SPUtil.setObject(
                        this!!, "APP_UPDATE_TODAY_SHOWED_TIME",
                        System.currentTimeMillis().toString()
                    )
                }
            }
        }
    }


    /**
     * Each call creates a new DownloadApkDialog with the same progress-popup handling. It does not
     * touch mApp, so the install path in onActivityResult never sees this download.
     */
    fun downloadApk(apkPath: String) {
        downloadApk = DownloadApkDialog(this)
        downloadApk!!.setDownloadListener { value ->
            if (loadingPopup == null) {
                showLoading("正在下载，进度(" + value + "%)", false)
            } else {
                loadingTips("正在下载，进度(" + value + "%)")
            }
            if (value == 100) {
                hideLoading()
            }
            ALog.D("2下载进度>>>" + value)
        }
        if (downloadApk != null) {
            downloadApk!!.showUpdate(apkPath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to UMShareAPI before any other check, so it receives every
        // result whatever the request code.
        UMShareAPI.get(this!!).onActivityResult(requestCode, resultCode, data)
        // Install handling is skipped entirely when SPUtil.isReviewModel returns true.
        if (!SPUtil.isReviewModel(this!!)) {
            if (requestCode == INSTALL_APK_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // On Android O and later, the app needs permission to install packages. If it
                    // lacks it, the user is sent to this package's unknown-sources settings screen
                    // with the same request code, so coming back runs this check again until
                    // permission is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val b = getPackageManager().canRequestPackageInstalls()
                        if (!b) {
                            showShort("请允许安装应用")
                            val packageURI: Uri =
                                Uri.parse("package:" + AppUtils.getAppPackageName())
                            val intent = Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                packageURI
                            )
                            startActivityForResult(intent, INSTALL_APK_REQUEST_CODE)
                        } else {
                            if (mApp != null) {
                                // Installs the file held by the UpDataApp that checkVersion
                                // created. If checkVersion never ran, nothing happens.
                                mApp!!.installApk(if (mApp != null) mApp!!.installFile else null)
                            }
                        }
                    } else {
                        if (mApp != null) {
                            mApp!!.installApk(if (mApp != null) mApp!!.installFile else null)
                        }
                    }
                }
            }
        }
    }

    protected val emptyView: View
        get() {
            // Each access inflates a new view with no parent, so every adapter gets its own
            // instance.
            return LayoutInflater.from(this).inflate(R.layout.empty_data, null)
        }

    protected val loadMoreView: LoadMoreView
        get() {
            return SimpleLoadMoreView()
        }

    protected fun setAdapter(adapter: BaseQuickAdapter<*, BaseViewHolder?>) {
        this.mAdapter = adapter
    }

    protected fun setAutoRefresh(refresh: Boolean) {
        if (mRefreshLayout != null) {
            // The spinner is set at once, but the page reset and onRefresh run 500 ms later on the
            // calling thread's looper, and they run even when refresh is false.
            mRefreshLayout!!.isRefreshing = refresh
            Handler().postDelayed(Runnable {
                resetPageNum()
                onRefresh()
            }, 500)
        }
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
    fun hasLoadMore(size: Int): Boolean {
        // A full page means more pages may exist. With page size 20, 20 items returns true and 19
        // returns false.
        return size >= getPageSize()
    }

    /**
     * Overrides should call super first, so that the page number is 1 before they fetch the first
     * page.
     */
    override fun onRefresh() {
        resetPageNum()
    }


    override fun onLoadMoreRequested() {
        // The page number is advanced before the subclass loads, so an override that calls super
        // first requests the next page.
        addPageNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.removeAct(this)
    }

    companion object {
        /**
         * This code is matched in onActivityResult and reused when the unknown-sources settings
         * screen is reopened.
         */
        const val INSTALL_APK_REQUEST_CODE: Int = 10000
    }
}
