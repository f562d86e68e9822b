/*
 * Shows a list of generated pictures handed over by the launching screen, and lets the user save
 * all of them to the album or share one through WeChat. The list arrives as a parcelable array in
 * the "data" bundle extra and is kept in picGenResList, which feeds both the adapter and the click
 * handlers. Sharing asks the view model for a record by the picture's shareId, decodes its Base64
 * shareImg into a bitmap and passes it to WeChatShareUtils together with the launcher icon. Saving
 * loads each imgUrl with Glide and writes the result to the album.
 */
package com.jaltevel.main.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.bean.PicGenRes
import com.jaltevel.main.databinding.ActAiDrawNewTwoCompBinding
import com.jaltevel.main.rvAdapter.PicGenResAdapter
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.AIChatViewModel
import com.jaltevel.main.win.ShareSelectPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar

class AiDrawNewTwoCompActivity : BaseViewBindingAct<ActAiDrawNewTwoCompBinding>(),View.OnClickListener {


    private val mViewModel: AIChatViewModel by viewModels()

    /**
     * Replaced in initView by the list from the intent, and read again by onClick and downLoadPic,
     * so both act on the pictures that were passed in.
     */
    private var picGenResList = arrayListOf<PicGenRes>()

    private var picGenResAdapter: PicGenResAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false).init()
        binding.title?.setOnBackListener{
            finish()
        }
        binding.title?.setOnSettingsListener {
            showReportDialog()
        }
        binding.title?.text = "创建完成"
        picGenResAdapter = PicGenResAdapter(this)
        try{
            val bundle = intent?.getBundleExtra("data")
            // A missing bundle or key falls back to an empty list, so the size checks in onClick
            // see zero items rather than null.
            picGenResList = bundle?.getParcelableArrayList<PicGenRes>("picGenResList") ?: arrayListOf<PicGenRes>()
            binding.listView?.layoutManager = LinearLayoutManager(this)
            binding.listView?.adapter = picGenResAdapter
            picGenResAdapter?.setNewData(picGenResList)
            ALog.D("收到图片数据>>$picGenResList")
        }catch (e:Exception){
            e.printStackTrace()
        }

        binding.saveBtn?.setOnClickListener(this)
        binding.shareBtn?.setOnClickListener(this)
        binding.reGenPicBtn?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.save_btn ->{
                downLoadPic()
            }
            R.id.share_btn ->{
                // With more than one picture the user picks one from a popup, a single picture is
                // shared directly, and with an empty list the tap does nothing.
                if(picGenResList.size>1){
                    ShareSelectPopup(this, picGenResList).apply {
                        setOnClickItemListener {
                            getShareImg(it.shareId)
                        }
                        show(window.decorView)
                    }
                }else if(picGenResList.isNotEmpty()){
                    getShareImg(picGenResList[0].shareId)
                }
            }
            R.id.re_gen_pic_btn ->{
                // Regenerating only closes this screen and returns to the previous one in the back
                // stack.
                finish()
            }


        }
    }

    private fun getShareImg(id: Int) {
        showLoading("图片准备中")
        // Each call observes a new LiveData with this activity as owner, and the loading dialog
        // shown above is hidden only in onCompleted.
        mViewModel.getShareImg(id).observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // The JsonElement is turned back into text and parsed with fastjson into a
                        // nullable record, and a null record or null shareImg becomes an empty
                        // string before decoding.
                        val bean = JSON.parseObject(data.toString(), object : TypeReference<MyAiDraw.RecordsBean?>() {})
                        val bitmap = BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                        // A false return from sharePic, or any exception while parsing, decoding
                        // or sharing, shows the same failure toast.
                        if (!WeChatShareUtils.getInstance(this@AiDrawNewTwoCompActivity)
                                .sharePic(
                                    stringToBitmap(bean?.shareImg ?: ""),
                                    bitmap,
                                    0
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
                    hideLoading()
                }
            })
        }

    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiDrawNewTwoCompBinding {
        return ActAiDrawNewTwoCompBinding.inflate(layoutInflater)
    }

    //把 string 转成 bitmap
    fun stringToBitmap(string: String?): Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        return try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // turns into null, and bytes that are not an image make decodeByteArray return null.
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private var picBitmap: Bitmap ?= null
    private fun downLoadPic(){
        // Each picture gets its own Glide request, so three pictures give three separate saves and
        // three toasts, in whatever order the loads finish.
        for(i in 0 until  picGenResList.size){
            Glide.with(this).asBitmap().load(picGenResList[i].imgUrl).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // The image is saved as a JPEG at the highest quality of 100, and the toast
                    // shows the path of the returned uri, or null if no uri came back.
                    val uri = ImageSaveUtil.saveAlbum(this@AiDrawNewTwoCompActivity, resource, Bitmap.CompressFormat.JPEG, 100, true)
                    showShort("图标保存路径：${uri?.path}")
                }
                // There is nothing to release here because the bitmap is not kept after it has
                // been saved.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }
}
