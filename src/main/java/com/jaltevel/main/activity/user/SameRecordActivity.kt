/*
 * Shows a two-column staggered list of drawing records fetched with the same-record flag set, and
 * lets each record be saved to the album, shared to WeChat or deleted from a popup. Refresh and
 * load-more both come back from the base class through onRefresh and onLoadMoreRequested, and both
 * go through getPageList, which uses the base's mPageNum and hasLoadMore for paging. Every network
 * call returns LiveData from AIDrawViewModel and is handled through Resource callbacks, where
 * onCompleted hides the loading dialog or the refresh spinner. Item image sizes are worked out
 * from the screen width before rows reach the adapter, so each cell keeps its image's aspect
 * ratio.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CreateQuery
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.databinding.ActSameRecordBinding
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
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar

class SameRecordActivity : BaseViewBindingAct<ActSameRecordBinding>() {
    private val mViewModel: AIDrawViewModel by viewModels()

    /**
     * Built on first use in initView and shared by every callback, which all add, replace or
     * remove rows on this one instance.
     */
    private val sameRecordAdapter: MyAiDrawAdapter by lazy { MyAiDrawAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActSameRecordBinding {
        return ActSameRecordBinding.inflate(layoutInflater)
    }

    /**
     * 初始化
     */
    private fun initView() {
        //状态栏
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false).init()
        binding.title.setText("生成同款历史记录")
        binding.title.setOnBackListener {
            finish()
        }

        // Empty view, load-more footer and listener come from the base class and are set before
        // the list is attached; the load-more listener calls back into onLoadMoreRequested on this
        // activity.
        sameRecordAdapter.run {
            setEmptyView(this@SameRecordActivity.emptyView)
            setLoadMoreView(this@SameRecordActivity.loadMoreView)
            setOnLoadMoreListener(this@SameRecordActivity, binding.listView)
        }

        binding.listView.run {
            // The two-column span has to match getPageList, which sizes each image to half the
            // usable screen width.
            val mStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = mStaggeredGridLayoutManager
            addItemDecoration(StaggeredDividerItemDecoration(this@SameRecordActivity, 10))

            adapter = sameRecordAdapter


            // Popup index 1 saves, 2 shares and 3 deletes, and any other index does nothing. Save
            // and delete close the popup at once, while share leaves it open until getShareImg
            // finishes.
            sameRecordAdapter.setOnItemClickListener { adapter, view, position ->
                val aiDrawPopup = AiDrawPopup(this@SameRecordActivity)
                aiDrawPopup.setOnItemClickListener { index, name ->
                    when (index) {
                        //保存到本地
                        1 -> {
                            aiDrawPopup.dismiss()
                            val item = adapter.getItem(position) as MyAiDraw.RecordsBean
                            downLoadPic(item.resultImage)
                        }
                        //分享
                        2 -> {
                            val item = adapter.getItem(position) as MyAiDraw.RecordsBean
                            getShareImg(item.id, aiDrawPopup)
                        }
                        //删除
                        3 -> {
                            aiDrawPopup.dismiss()
                            val item = adapter.getItem(position) as MyAiDraw.RecordsBean
                            myCreateRemove(item.id, position)
                        }
                    }

                }
                aiDrawPopup.show(window.decorView)
            }
        }

        // Hands the configured adapter to the base class; rows are loaded only through the
        // onRefresh and onLoadMoreRequested overrides below.
        setAdapter(sameRecordAdapter)
        setAutoRefresh(true)
    }

    private fun myCreateRemove(id: Int, position: Int) {
        // The dialog is hidden in onCompleted, so it closes after success and after failure alike.
        showLoading("正在删除")
        val data = mViewModel.myCreateRemove(id)
        data.observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    showShort("删除成功")
                    // Uses the position captured when the row was clicked, so the row removed is
                    // the one at that index when the response arrives.
                    sameRecordAdapter.remove(position)
                    sameRecordAdapter.notifyItemChanged(position)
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


    private fun getShareImg(id: Int, aiDrawPopup: AiDrawPopup) {
        showLoading("图片准备中")
        val shareImg = mViewModel.getShareImg(id)
        shareImg.observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        val myAiDraw =
                            JSON.parseObject(data.toString(), object : TypeReference<MyAiDraw.RecordsBean?>() {})
                        // The launcher icon is passed to sharePic as its second bitmap, next to
                        // the image decoded from the response.
                        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                        //分享到微信
                        val isShareSuccess = WeChatShareUtils.getInstance(this@SameRecordActivity).sharePic(
                            stringToBitmap(myAiDraw?.shareImg ?: ""),
                            bitmap, 0
                        )
                        // A false result from sharePic and any exception thrown while parsing or
                        // sharing both end in the same failure toast.
                        if (!isShareSuccess) {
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
                    // The share path closes the popup only here, after the request succeeds or
                    // fails.
                    aiDrawPopup.dismiss()
                    hideLoading()
                }

            })
        }
    }


    override fun onRefresh() {
        super.onRefresh()
        // true makes getPageList replace the list instead of appending to it.
        getPageList(true)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getPageList(false)
    }

    /**
     * 用户绘制列表 分页
     */
    private fun getPageList(isRefresh: Boolean) {
        val myCreateQuery = CreateQuery()
        // Asks for pages of 20 records at the page number held by the base class; hasLoadMore
        // later gets the size of the returned page.
        myCreateQuery.setSize(20)
        myCreateQuery.setPages(mPageNum)
        myCreateQuery.setIsSame(1)

        val pageList = mViewModel.getPageList(myCreateQuery)
        pageList.observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val myAiDraw =
                        JSON.parseObject(data.toString(), object : TypeReference<MyAiDraw?>() {})
                    val recordsBeanList = myAiDraw?.records ?: arrayListOf()

                    // Usable width is the screen minus 20dp, split into two columns. For example,
                    // a 1080px screen at density 3 gives 1080 - 60 = 1020, so mWidth is 510, and
                    // an 800x1200 record gets ivHeight 1200*510/800 = 765. Integer division drops
                    // any remainder.
                    val wWidth: Int = getScreenWidth(this@SameRecordActivity) - DensityUtil.dip2px(this@SameRecordActivity, 20f)
                    val mWidth = wWidth / 2
                    for (i in recordsBeanList.indices) {
                        recordsBeanList[i].ivWidth = mWidth
                        recordsBeanList[i].ivHeight = recordsBeanList[i].height * mWidth / recordsBeanList[i].width
                    }

                    if (isRefresh) {
                        sameRecordAdapter.setNewData(recordsBeanList)
                    } else {
                        sameRecordAdapter.addData(recordsBeanList)
                    }
                    // The current load-more state is closed first; loadMoreEnd then marks the list
                    // as finished when hasLoadMore judges the page size too small.
                    sameRecordAdapter.loadMoreComplete()
                    if (!hasLoadMore(recordsBeanList.size)) {
                        sameRecordAdapter.loadMoreEnd()
                    }
                }

                override fun onFailure(msg: String) {
                    // A failed refresh only shows a toast, while a failed page load also puts the
                    // footer in its failed state.
                    if (!isRefresh) {
                        sameRecordAdapter.loadMoreFail()
                    }
                    showShort("加载失败")
                }

                override fun onCompleted() {
                    // Runs after both success and failure; mRefreshLayout comes from the base
                    // class and may be null.
                    mRefreshLayout?.isRefreshing = false
                }

            })
        }
    }


    /**
     * 地址下载图片
     *
     * @param pic_url
     */
    private fun downLoadPic(pic_url: String) {
        Glide.with(this).asBitmap().load(pic_url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                // Saves as JPEG at quality 100. Saving happens only when Glide delivers the
                // bitmap. If saveAlbum returns null, the toast shows the text null.
                val saveUri = ImageSaveUtil.saveAlbum(
                    this@SameRecordActivity,
                    resource,
                    Bitmap.CompressFormat.JPEG, 100, true
                )
                showShort("图标保存路径：" + saveUri?.path)
            }

            // No view holds the loaded bitmap, so there is nothing to clear here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }


    /**
     * Decodes Base64 text with Base64.DEFAULT and then decodes the bytes as an image. It returns
     * null when decodeByteArray cannot read the bytes, or when Base64.decode throws on bad input,
     * which is caught and logged.
     */
    private fun stringToBitmap(string: String): Bitmap? {
        // 将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: ByteArray = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    companion object {
        /**
         * 获取屏幕宽
         *
         * @param context
         * @return
         */
        fun getScreenWidth(context: Context): Int {
            // getRealSize measures the whole display, system bars included, so the width is the
            // full physical width in pixels.
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = Point()
            manager.defaultDisplay.getRealSize(outMetrics)
            return outMetrics.x
        }
    }
}
