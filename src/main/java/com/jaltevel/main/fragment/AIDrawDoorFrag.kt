/*
 * Shows the user's AI-drawn images in a two-column staggered grid with pull-to-refresh and paged
 * load-more, and offers save, share and delete for each item through a popup. Paging state is held
 * in mPageNum and mPageSize: onRefresh resets to page 1, onLoadMoreRequested advances the page,
 * and both go through getPageList, which either replaces or appends the adapter's data. Before
 * display, each record's pixel size is computed from the screen width so the grid keeps each
 * image's aspect ratio. The share and delete requests show a loading indicator that their
 * onCompleted callbacks hide.
 */
package com.jaltevel.main.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.activity.AiDrawNewTwoActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.CreateQuery
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.databinding.FragAiDrawDoorBinding
import com.jaltevel.main.rvAdapter.MyAiDrawAdapter
import com.jaltevel.main.utils.DensityUtil
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.StaggeredDividerItemDecoration
import com.jaltevel.main.viewmodel.AIDrawViewModel
import com.jaltevel.main.win.AiDrawPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.google.gson.JsonElement

import kotlin.math.max

/**
 * The fragment itself is the refresh and load-more listener, so both gestures land in onRefresh
 * and onLoadMoreRequested below.
 */
class AIDrawDoorFrag : BaseViewBindingFragment<FragAiDrawDoorBinding>(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * The page index sent as query.pages. It is 0 until the first refresh sets it to 1, is
     * incremented before a load-more request, and is decremented again if that request fails, so a
     * retry asks for the same page.
     */
    private var mPageNum = 0

    private val mViewModel by viewModels<AIDrawViewModel>()

    /**
     * Lazy, so requireContext is only called on first use in initView, after the fragment is
     * attached.
     */
    val adapter by lazy { MyAiDrawAdapter(requireContext()) }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragAiDrawDoorBinding {
        return FragAiDrawDoorBinding.inflate(layoutInflater)
    }

    /**
     * The number of records per request, and also the threshold that hasLoadMore uses to decide
     * whether another page may exist.
     */
    private var mPageSize = 20

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter and schedules the first load before initEvent wires the
        // swipe and button listeners.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        adapter.setEmptyView(emptyView)
        adapter.setLoadMoreView(loadMoreView)
        adapter.setOnLoadMoreListener(this, binding.listView)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.listView.layoutManager = manager
        binding.listView.addItemDecoration(StaggeredDividerItemDecoration(requireContext(),10))
        binding.listView.adapter = adapter


        // Popup types: 1 saves the image, 2 shares it and 3 deletes it. Type 2 leaves the popup
        // open; getShareImg dismisses it only when the share request completes.
        adapter.setOnItemClickListener { adapter, view, position ->
            val popup = AiDrawPopup(requireContext())
            popup.setOnItemClickListener(object : AiDrawPopup.OnItemClickListener {
                override fun onItemClick(type: Int, text: String?) {
                    when (type) {
                        1 -> {
                            popup.dismiss()
                            val item: MyAiDraw.RecordsBean? =
                                adapter.getItem(position) as MyAiDraw.RecordsBean?
                            downLoadPic(item!!.resultImage)
                        }

                        2 -> {
                            val item: MyAiDraw.RecordsBean? =
                                adapter.getItem(position) as MyAiDraw.RecordsBean?
                            getShareImg(item!!.id, popup)
                        }

                        3 -> {
                            popup.dismiss()
                            val item: MyAiDraw.RecordsBean? =
                                adapter.getItem(position) as MyAiDraw.RecordsBean?
                            myCreateRemove(item!!.id, position)
                        }
                    }
                }

            })
            popup.show(requireActivity().window.decorView)
        }

        // The spinner is shown at once, while the first load runs 500 ms later. It is skipped if
        // the fragment's view no longer exists by then.
        binding.swipeRefresh.isRefreshing = true
        Handler().postDelayed({
            if (view == null) return@postDelayed
            mPageNum = 1
            onRefresh()
        }, 500)

    }

    private fun initEvent() {

        binding.swipeRefresh.setOnRefreshListener(this)

        binding.newCreateBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "create_new")
            AiDrawNewTwoActivity.startActivity(requireContext(), bundle)
        }
    }


    /**
     * Each access inflates a new empty-data layout with no parent.
     */
    override val emptyView: View get() {
        return LayoutInflater.from(requireContext()).inflate(R.layout.empty_data, null)
    }

    override val loadMoreView: LoadMoreView get() {
        return SimpleLoadMoreView()
    }

    /**
     * A full page means more may follow. With mPageSize 20, a page of 20 records keeps load-more
     * enabled, while a page of 13 ends it.
     */
    override fun hasLoadMore(size: Int):Boolean{
        return size >= mPageSize
    }

    private fun initData() {

    }

    companion object {

        fun getInstance(): AIDrawDoorFrag {
            return AIDrawDoorFrag()
        }
    }

    override fun onRefresh() {
        this.mPageNum = 1
        binding.swipeRefresh.isRefreshing = true
        getPageList(true)
    }

    override fun onLoadMoreRequested() {
        mPageNum++
        getPageList(false)
    }


    private fun getPageList(isRefresh: Boolean) {
        val query = CreateQuery()
        query.size = mPageSize
        query.pages = mPageNum
        query.isSame = 0
        // Without this guard, reaching viewLifecycleOwner after detachment would throw.
        if (isDetached) return
        mViewModel.getPageList(query).observe(viewLifecycleOwner) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement?) {
                    // The Gson element is serialized back to text and parsed by fastjson into
                    // MyAiDraw. A null result or null records falls back to an empty list.
                    val draw: MyAiDraw? = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<MyAiDraw?>() {}.type
                    )
                    val records = draw?.records ?: ArrayList()
                    // Column width is the screen width minus 20 dp (converted by DensityUtil),
                    // halved. For example, a 1080 px screen where 20 dp is 60 px gives (1080 - 60)
                    // / 2 = 510.
                    val mWidth = (getScreenWidth(requireContext()) - DensityUtil.dip2px(requireContext(),20f)) / 2 ;
                    records.forEachIndexed { index, recordsBean ->
                        records[index].ivWidth = mWidth
                        // The height is scaled to keep the aspect ratio, using integer math. A
                        // 1024×1536 image at width 510 gives 1536 * 510 / 1024 = 765. max(width,
                        // 1) avoids dividing by zero when width is 0.
                        records[index].ivHeight = (recordsBean.height * mWidth /max(records[index].width,1))
                    }
                    if (isRefresh) {
                        adapter.setNewData(records)
                    } else {
                        adapter.addData(records)
                    }

                    // The loading state is reset first, and loadMoreEnd then marks the list as
                    // finished when the page came back short.
                    adapter.loadMoreComplete()
                    if (!hasLoadMore(records.size)|| records.isEmpty()) {
                        adapter.loadMoreEnd(true)
                    }

                    binding.swipeRefresh.isRefreshing = false
                }

                override fun onFailure(msg: String) {
                    // Only a load-more request moved the page forward, so only that case rolls it
                    // back.
                    if (!isRefresh) mPageNum--
                    binding.swipeRefresh.isRefreshing = false
                    adapter.loadMoreComplete()
                }

                override fun onCompleted() {
                }

            })

        }

    }

    /**
     * Returns the full physical display width in pixels, as reported by getRealSize, rather than
     * the app window's width.
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager  = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.x
    }


    /**
     * Glide fetches the URL as a bitmap, and ImageSaveUtil writes it to the album as a JPEG at
     * quality 100. A toast then shows the returned URI's path. onLoadCleared is empty because the
     * bitmap is not kept after saving.
     */
    private fun downLoadPic(url: String?){
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val uri = ImageSaveUtil.saveAlbum(requireContext(), resource, Bitmap.CompressFormat.JPEG, 100, true)
                showShort("图标保存路径：" + uri?.path)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

    }

    /**
     * Fetches the share record for this id, decodes its Base64 shareImg, and passes that bitmap
     * with the launcher icon to WeChatShareUtils. A false return, a thrown exception or a request
     * failure each show the same failure toast.
     */
    private fun getShareImg(id:Int, popup: AiDrawPopup){
        if (isDetached) return
        showLoading("图片准备中")
        mViewModel.getShareImg(id).observe(viewLifecycleOwner){res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement?) {
                    try {
                        val bean:MyAiDraw.RecordsBean? = JSON.parseObject(
                            data.toString(), object : TypeReference<MyAiDraw.RecordsBean?>() {}.type)
                        val bmp = BitmapFactory.decodeResource( resources , R.mipmap.ic_launcher )
                        // This is null when shareImg is null or does not decode, and the null is
                        // passed on to sharePic.
                        val shareBitmap = stringToBitmap(bean?.shareImg)
                        val suc = WeChatShareUtils.getInstance(requireContext()).sharePic(shareBitmap, bmp, 0)
                        if (!suc){
                            showShort("分享失败")
                        }
                    }catch (e:Exception){
                        showShort("分享失败")
                        e.printStackTrace()
                    }

                }

                override fun onFailure(msg: String) {
                    showShort("分享失败")
                }

                // The popup is dismissed and loading hidden here, whatever the result was.
                override fun onCompleted() {
                    popup.dismiss();
                    hideLoading()
                }

            })
        }

    }
    /**
     * Decodes a Base64 string into a bitmap; returns null if decoding fails.
     */
    fun stringToBitmap(string: String?): Bitmap? {
        try {
            // A null argument makes !! throw, and the catch turns that into a null return.
            // decodeByteArray can also return null for bytes that are not an image.
            val bitmapArray: ByteArray = Base64.decode(string!!, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * pos is the adapter position captured when the popup was opened. On success, the row is
     * removed locally rather than reloading the page.
     */
    private fun myCreateRemove(id:Int, pos:Int){
        if (isDetached) return
        showLoading("正在删除")
        mViewModel.myCreateRemove(id).observe(viewLifecycleOwner) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement>{
                override fun onSuccess(data: JsonElement?) {
                    showShort("删除成功")
                    adapter.remove(pos)
                    adapter.notifyItemChanged(pos)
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
}
