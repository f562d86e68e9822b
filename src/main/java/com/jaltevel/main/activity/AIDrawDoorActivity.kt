/*
 * Shows the user's AI drawings in a two-column staggered grid with pull-to-refresh and paged
 * loading, and opens a popup on each item to save, share or delete it. Refresh and load-more both
 * go through getPageList, which asks the view model for a page and feeds the parsed records into
 * the adapter. Each network action observes the LiveData that the view model returns and reacts
 * through Resource callbacks. Loading dialogs and the refresh spinner are cleared in onCompleted.
 */
package com.jaltevel.main.activity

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
import com.jaltevel.main.databinding.ActAiDrawDoorBinding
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonElement

class AIDrawDoorActivity : BaseViewBindingAct<ActAiDrawDoorBinding>() {
    var adapter:MyAiDrawAdapter?=null
    private val mViewModel : AIDrawViewModel by viewModels()
    companion object {
        // Measures the full physical display width with getRealSize, so system bars are included.
        // Item sizes are computed from this width.
        fun getScreenWidth(context: Context): Int {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            return point.x
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.title?.setOnBackListener {
            finish()
        }
        // Starts the drawing screen with a "create_new" type in its bundle.
        binding.newCreateBtn?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "create_new")
            AiDrawNewTwoActivity.startActivity(this, bundle)
        }


        adapter= MyAiDrawAdapter(this)
        adapter!!.setEmptyView(emptyView)
        adapter!!.setLoadMoreView(loadMoreView)
        // Makes this activity the load-more listener, so scrolling near the end calls
        // onLoadMoreRequested below.
        adapter!!.setOnLoadMoreListener(this, binding.listView)

        val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        //设置RecyclerView布局管理器为2列垂直布局
        binding.listView?.layoutManager=layoutManager
        // Spacing passed to the divider decoration between grid cells.
        val   spacingEveryEntry =10
        binding.listView?.addItemDecoration(StaggeredDividerItemDecoration(this,  spacingEveryEntry))
        binding.listView?.adapter=adapter
        // Registers the adapter with the base class for its shared refresh and paging handling.
        setAdapter(adapter!!)
        // Each tap builds a new popup. Its viewType picks save (1), share (2) or delete (3) for
        // the tapped position.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { quickAdapter, view, position ->
            val popup = AiDrawPopup(this)
            popup.setOnItemClickListener{ viewType, view ->
                when (viewType) {
                    1->{
                        popup.dismiss()
                        //保存图片到本低
                        val mRes = (quickAdapter.getItem(position)as MyAiDraw.RecordsBean?)?.resultImage ?:""
                        downLoadPic(mRes)

                    }
                    2->{
                        // The popup stays open here and is dismissed only in the share request's
                        // onCompleted. The id falls back to 0 when the item is missing.
                        getShareImg((quickAdapter.getItem(position)as MyAiDraw.RecordsBean?)?.id?:0,popup)
                    }
                    3->{
                        popup.dismiss()
                        //删除图片
                        val mResId = (quickAdapter.getItem(position)as MyAiDraw.RecordsBean?)?.id ?:0
                        myCreateRemove(mResId,position)
                    }
                }
            }
            popup.show(window.decorView)
        })

        setAutoRefresh(true)

    }

    private fun downLoadPic(url: String) {
        // Loads the whole image as a bitmap, then writes it to the album as JPEG at quality 100.
        // onLoadCleared has nothing to release because the activity keeps no reference to the
        // bitmap.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                val photoUri = ImageSaveUtil.saveAlbum(this@AIDrawDoorActivity, resource,
                    Bitmap.CompressFormat.JPEG, 100, true)
                showShort("图标保存路径："+photoUri?.path)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })


    }

    /**
     * Decodes Base64 text into image bytes. Any exception is printed and turns into null, and
     * BitmapFactory also yields null for bytes that are not an image.
     */
    fun stringToBitmap(string: String?): Bitmap? {
        try {
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)

        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    private fun getShareImg(id:Int,popup:  AiDrawPopup) {
        showLoading("图片准备中")
        // Each call creates a new LiveData and observer, both tied to this activity's lifecycle.
        val shareImgData = mViewModel.getShareImg(id)
        shareImgData.observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // Converts the Gson tree back to JSON text so that fastjson can map it
                        // onto RecordsBean.
                        val mGson = data.toString()

                        val shareData = JSON.parseObject(
                            mGson,
                            object : TypeReference<MyAiDraw.RecordsBean?>() {}
                        )
                        // The app launcher icon is passed to sharePic as its second bitmap.
                        val options = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                        // A false result from sharePic is reported as a share failure, the same as
                        // a request or parse error.
                        if(!WeChatShareUtils.getInstance(this@AIDrawDoorActivity)
                        .sharePic( stringToBitmap(shareData?.shareImg ?: ""), options,0))
                            showShort("分享失败")

                    }catch (e:Exception){
                        showShort("分享失败")
                        e.printStackTrace()
                    }
                }

                override fun onFailure(msg: String) {
                    showShort("分享失败")
                }

                override fun onCompleted() {
                    popup.dismiss()
                    hideLoading()
                }
            })
        }

    }

    private fun myCreateRemove(id:Int,pos:Int) {

            showLoading("正在删除")
        val myCreateRemoveData = mViewModel.myCreateRemove(id)
        myCreateRemoveData.observe(this){
            it.handler(object : Resource.OnHandleCallback<JsonElement>{
                override fun onSuccess(data: JsonElement) {
                    showShort("删除成功")
                    // Removes the row only after the server confirms the deletion, so a failed
                    // delete leaves the list unchanged.
                    adapter?.remove(pos)
                    adapter?.notifyItemChanged(pos)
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

    override fun onRefresh() {
        super.onRefresh()
        getPageList(true)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getPageList(false)
    }

    private fun getPageList(refresh:Boolean) {
        val query = CreateQuery()
        // Page size and number come from the base class's paging state. isSame is sent as 0.
        query.size = mPageSize
        query.pages = mPageNum
        query.isSame=0
        val myCreateListData = mViewModel.getPageList(query)
        myCreateListData.observe(this) {

            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    var mGson = data.toString()
                    val model = JSON.parseObject(mGson,  object: TypeReference<MyAiDraw?>() {})

                    // A null model or null records becomes an empty list, so the page is treated
                    // as holding no items.
                    val mList: List<MyAiDraw.RecordsBean?> =  model?.records?: ArrayList()

                    // Cell width is half of the screen width minus 20dp. For example, a 1080px
                    // screen with 20dp equal to 60px gives (1080 - 60) / 2 = 510.
                    val ivWidth = (getScreenWidth(this@AIDrawDoorActivity) - DensityUtil.dip2px(
                        this@AIDrawDoorActivity, 20f)) / 2


                    for (i in mList.indices) {
                        mList[i]?.ivWidth= ivWidth
                        // Scales the stored height by the width ratio with integer math. For
                        // example, height 800 and width 600 at ivWidth 510 gives 800 * 510 / 600 =
                        // 680. Both fields must be non-null and width must be non-zero.
                        mList[i]?.ivHeight = mList[i]?.height!! * ivWidth / mList[i]?.width!!
                    }


                    // A refresh replaces all the data, while load-more appends to it.
                    if (refresh) {
                        adapter?.setNewData(mList)
                    } else {
                        adapter?.addData(mList)
                    }
                    adapter?.loadMoreComplete()
                    // hasLoadMore judges from this page's size whether more pages may follow. If
                    // not, the footer is switched to its end state.
                    if(!hasLoadMore(mList.size)){
                        adapter?.loadMoreEnd()
                    }
                }

                override fun onFailure(msg: String) {
                    // Only load-more failures are marked on the adapter footer. A failed refresh
                    // just stops the spinner in onCompleted.
                    if (!refresh) {
                        adapter?.loadMoreFail()
                    }
                }

                override fun onCompleted() {
                    // Clears the pull-to-refresh indicator once the page request finishes.
                    mRefreshLayout?.isRefreshing = false
                }
            })
        }

    }

    /**
     * Supplies the inflated layout binding that the base class exposes as binding.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiDrawDoorBinding {
        return ActAiDrawDoorBinding.inflate(layoutInflater)
    }


}
