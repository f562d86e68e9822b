/*
 * Shows the user's AI drawings in a two-column staggered grid with paging, and lets each item be
 * downloaded, shared or removed from a popup. Paging state (page size, page number, refresh and
 * load-more hooks) comes from BaseViewBindingFragment: lazyInit and a LOGON_SUCCESS message start
 * an auto refresh, and onRefresh and onLoadMoreRequested both go to getPageList. Each network
 * action asks CreationViewModel for a LiveData<Resource<JsonElement>>, observes it with the view
 * lifecycle, and handles the result through Resource.handler callbacks, where onCompleted clears
 * loading or refresh state.
 */
package com.jaltevel.main.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.AiDrawNewActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.CreateQuery
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.bean.MyAiDraw.RecordsBean
import com.jaltevel.main.databinding.FragAiDrawBinding
import com.jaltevel.main.rvAdapter.MyAiDrawAdapter
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.net.Resource.OnHandleCallback
import com.jaltevel.main.view.StaggeredDividerItemDecoration
import com.jaltevel.main.viewmodel.CreationViewModel
import com.jaltevel.main.win.AiDrawPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonElement

class AiDrawFrag : BaseViewBindingFragment<FragAiDrawBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment; each ViewModel call below returns a fresh LiveData that is observed
     * once per request.
     */
    private val mViewModel: CreationViewModel by viewModels()
    /**
     * Built on first access, so it reads the activity that is current at that moment.
     */
    private val adapter: MyAiDrawAdapter by lazy { MyAiDrawAdapter(activity) }


    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragAiDrawBinding {
        return FragAiDrawBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.newCreateBtn?.setOnClickListener(this)

        // Six items per page; getPageList sends this as the query size and hasLoadMore judges the
        // returned count against the paging state.
        setPageSize(6)
        adapter?.setEmptyView(emptyView)
        adapter?.setLoadMoreView(loadMoreView)
        // The fragment itself receives load-more requests, which arrive at onLoadMoreRequested and
        // load the next page.
        adapter?.setOnLoadMoreListener(this, binding.listView)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listView?.layoutManager = manager

        binding.listView?.addItemDecoration(
            StaggeredDividerItemDecoration(activity,10)
        )


        binding.listView?.adapter = adapter
        setAdapter(adapter)

        // A new popup is built for every tap, and its callbacks capture the tapped position i to
        // look up the record later.
        adapter?.setOnItemClickListener { fragAdapter: BaseQuickAdapter<*, *>, view1: View?, i: Int ->
            val aiDrawPopup = AiDrawPopup(
                activity
            )
            // 1: download, 2: share, 3: remove
            aiDrawPopup.setOnItemClickListener { type: Int, msg: String? ->
                when (type) {
                    // Download closes the popup at once, because saving happens in the background
                    // through Glide.
                    1 -> {
                        aiDrawPopup.dismiss()
                        val item: RecordsBean = fragAdapter.getItem(i) as MyAiDraw.RecordsBean
                        val url = item.resultImage
                        downLoadPic(url)
                    }
                    // Share leaves the popup open; getShareImg closes it in onCompleted once the
                    // request has finished.
                    2 -> {
                        val item: RecordsBean = fragAdapter.getItem(i) as MyAiDraw.RecordsBean
                        getShareImg(item.id, aiDrawPopup)

                    }
                    // Remove passes both the server id, for the request, and the list position, so
                    // the row can be dropped on success.
                    3 -> {

                        aiDrawPopup.dismiss()
                        val item: RecordsBean = fragAdapter.getItem(i) as MyAiDraw.RecordsBean
                        myCreateRemove(item.id, i)
                    }
                }
            }
            aiDrawPopup.show(view1)
        }
    }


    /**
     * Requests the share record for id i, decodes its base64 shareImg into a bitmap and passes it
     * to WeChatShareUtils along with the launcher icon bitmap and 0.
     */
    private fun getShareImg(i: Int, aiDrawPopup: AiDrawPopup) {
        // If the fragment is detached, no request is made and no loading dialog is shown.
        if (isDetached) {
            return
        }
        showLoading("图片准备中")

        val liveData: LiveData<Resource<JsonElement>> = mViewModel.getShareImg(i)
        // Observing with viewLifecycleOwner stops the callbacks once the fragment's view is
        // destroyed.
        liveData.observe(viewLifecycleOwner) { res: Resource<JsonElement> ->
            res.handler(object : OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // The Gson JsonElement is turned back into text so fastjson can bind it to
                        // RecordsBean.
                        val bean: RecordsBean? = JSON.parseObject(
                            data.toString(),
                            object : TypeReference<RecordsBean?>() {}
                        )
                        val value: Bitmap? = BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                        // A false result from sharePic shows the same failure toast as an
                        // exception thrown while parsing or decoding.
                        if (!WeChatShareUtils.getInstance(activity)
                                .sharePic(
                                    stringToBitmap(
                                        bean?.shareImg ?: ""
                                    ), value, 0
                                )
                        ) {
                            showShort("分享失败")
                        }
                    } catch (e: Exception) {
                        showShort("分享失败")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(msg: String) {
                    showShort("分享失败")
                }

                override fun onCompleted() {
                    aiDrawPopup.dismiss()
                    hideLoading()
                }
            })
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which is caught here and
     * gives null; decodeByteArray also returns null when the bytes are not a decodable image.
     */
    internal fun stringToBitmap(string: String?): Bitmap? {
        try {
            val bitmapArray: ByteArray = Base64.decode(string, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }


    /**
     * Glide ties the load to this fragment's lifecycle; the bitmap is written to the album as JPEG
     * at quality 100.
     */
    private fun downLoadPic(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val downPathUri = ImageSaveUtil.saveAlbum(
                        activity,
                        resource,
                        Bitmap.CompressFormat.JPEG,
                        100,
                        true
                    )
                    // If saveAlbum returns null, the toast shows "null" as the path.
                    showShort("图标保存路径：" + downPathUri?.path)
                }

                // Nothing to release, because the bitmap is only used inside onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }


    /**
     * 已移除数据 从列表移除数据
     */
    private fun myCreateRemove(i: Int, _position: Int) {
        // A detached fragment skips the request, the same guard that getShareImg and getPageList
        // use.
        if (isDetached) {
            return
        }
        showLoading("正在删除")
        val liveData: LiveData<Resource<JsonElement>> = mViewModel.myCreateRemove(i)
        liveData.observe(viewLifecycleOwner) { res: Resource<JsonElement> ->
            res.handler(object : OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    showShort("删除成功")
                    // The position is the one captured when the item was tapped.
                    adapter?.remove(_position)
                    adapter?.notifyItemChanged(_position)
                }

                override fun onFailure(msg: String) {
                    showShort("删除失败")
                }

                override fun onCompleted() {
                    hideLoading()
                }
            })
        }
    }


    override fun onMessage(msg: CastMessage<*>?) {
        super.onMessage(msg)
        // A LOGON_SUCCESS broadcast reloads the list from the first page through auto refresh.
        if (msg?.code == CastMessage.LOGON_SUCCESS) {
            setAutoRefresh(true)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.new_create_btn) {
            // Opens the creation screen; the list is not reloaded from here.
            ActivityUtils.startActivity(AiDrawNewActivity::class.java)
        }
    }

    /**
     * Runs when the base class first triggers lazy loading, so the first page is fetched only at
     * that point.
     */
    override fun lazyInit() {
        super.lazyInit()
        ALog.D("AiDrawFrag执行了懒加载")
        setAutoRefresh(true)
    }

    override fun onRefresh() {
        super.onRefresh()
        // A pull-to-refresh replaces the list with the current page.
        getPageList(true)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // A load-more request appends the page to the existing items.
        getPageList(false)
    }

    private fun getPageList(isRefresh: Boolean) {
        if (isDetached) {
            return
        }
        // The page index comes from the base class's getPageNum; isSame is always sent as 0.
        val query = CreateQuery()
        query.size = getPageSize()
        query.pages = getPageNum()
        query.isSame = 0
        val liveData: LiveData<Resource<JsonElement>> = mViewModel.getPageList(query)
        liveData.observe(viewLifecycleOwner) { res: Resource<JsonElement> ->
            res.handler(object : OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val mBean: MyAiDraw? = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<MyAiDraw>() {})

                    // A null bean or null records gives an empty list, so a refresh with no data
                    // empties the adapter, which then shows the empty view.
                    val items: List<RecordsBean> = mBean?.records ?: mutableListOf()

                    // The load-more footer is reset before data changes, then ends if hasLoadMore
                    // finds no further page for this item count.
                    adapter?.loadMoreComplete()
                    if (isRefresh) {
                        adapter?.setNewData(items)
                    } else {
                        adapter?.addData(items)
                    }
                    if (!hasLoadMore(items.size)) {
                        adapter?.loadMoreEnd()
                    }
                }

                override fun onFailure(msg: String) {
                    // A failed refresh leaves the current items as they are; a failed load-more
                    // marks the footer as failed so the user can retry.
                    if (!isRefresh) {
                        adapter?.loadMoreFail()
                    }
                }
                override fun onCompleted() {
                    // The refresh spinner is stopped here for both success and failure.
                    mRefreshLayout?.isRefreshing = false
                }
            })
        }
    }
}
