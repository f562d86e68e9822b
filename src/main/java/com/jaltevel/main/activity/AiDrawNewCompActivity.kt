/*
 * Shows a generated picture and lets the user save it, share it or go back to generate another.
 * The picture arrives as a Base64 string and its record id as an int, both in the intent's "data"
 * bundle. initView decodes them once into picBitmap and id_2, which the button handlers read.
 * Sharing does not use picBitmap: it fetches the record through AIChatViewModel and shares that
 * record's own shareImg string instead.
 */
package com.jaltevel.main.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.MyAiDraw
import com.jaltevel.main.databinding.ActAiDrawNewCompBinding
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.AIChatViewModel
import com.google.gson.JsonElement

class AiDrawNewCompActivity : BaseViewBindingAct<ActAiDrawNewCompBinding>(), View.OnClickListener {

    private val mViewModel: AIChatViewModel by viewModels()

    private var picBitmap: Bitmap? = null
    /**
     * This is null when the intent has no bundle, and 0 when the bundle has no "id" key.
     */
    private var id_2: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.title.setOnBackListener { finish() }
        binding.title.text = "创建完成"
        // A decoding failure is only logged, so the screen still opens with an empty image and
        // working buttons.
        try {
            val bundle = intent?.getBundleExtra("data")
            picBitmap = stringToBitmap(bundle?.getString("picBase64"))
            id_2 = bundle?.getInt("id")
            binding.imageView?.setImageBitmap(picBitmap)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        binding.saveBtn?.setOnClickListener(this)
        binding.shareBtn?.setOnClickListener(this)
        binding.reGenPicBtn?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_btn -> {
                downLoadPic(picBitmap)
            }

            R.id.share_btn -> {
                getShareImg(id_2)
            }

            R.id.re_gen_pic_btn -> {
                finish()
            }
        }
    }


    private fun getShareImg(id: Int?) {
        // The loading dialog stays up until onCompleted runs, on success and on failure alike.
        showLoading("图片准备中")
        mViewModel.getShareImg(id).observe(this) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // The response is turned back into a JSON string and parsed with fastjson
                        // into MyAiDraw.RecordsBean, whose shareImg field holds the Base64 image.
                        val draw = JSON.parseObject(
                            data.toString(),
                            object : TypeReference<MyAiDraw.RecordsBean?>() {})
                        val  mLogo = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                        val wxShare = WeChatShareUtils.getInstance(this@AiDrawNewCompActivity).sharePic(
                            stringToBitmap(draw?.shareImg),
                            mLogo,0
                        )
                        // When sharePic returns false, the user sees the same message as for a
                        // parse error or a failed request.
                        if (!wxShare) {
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

                override fun onCompleted() {
                    hideLoading()
                }
            })
        }

    }


    /**
     * Any exception is logged and gives null, and decodeByteArray also returns null for bytes that
     * are not an image.
     */
    fun stringToBitmap(string: String?): Bitmap? {
        //将字符串转换成Bitmap类型
        try {
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    private fun downLoadPic(bitmap: Bitmap?) {
        // The picture is saved to the album as a JPEG at quality 100.
        val uri =
            ImageSaveUtil.saveAlbum(this, bitmap, Bitmap.CompressFormat.JPEG, 100, true)
        showShort("图标保存路径：${uri?.path}")
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiDrawNewCompBinding =
        ActAiDrawNewCompBinding.inflate(layoutInflater)
}
