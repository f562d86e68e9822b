/*
 * Shows contact details (a WeChat text, a QQ text and a group QR image) filled from a dictionary
 * list that UserViewModel fetches under the key "lxkh". initView sets up the title and copy
 * buttons, then starts the fetch. The observed Resource is dispatched to a callback whose
 * onSuccess parses the JSON into CService entries and routes each one to a view by its dictLabel.
 * The copy buttons read whatever the text views hold when tapped, so a tap before the fetch
 * succeeds copies the layout's own text.
 */
package com.jaltevel.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CService
import com.jaltevel.main.databinding.ActCserviceBinding
import com.jaltevel.main.utils.CopyLinkTextHelper
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonElement

class CServiceActivity : BaseViewBindingAct<ActCserviceBinding>() {

    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val mViewModel : UserViewModel by viewModels()


    override fun createViewBinding(layoutInflater: LayoutInflater)=ActCserviceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.title.text = "联系客服"
        binding.title.setOnBackListener {
            finish()
        }
        // The safe call means the listener is attached only when the inflated layout contains this
        // view; the same applies to copyQq below.
        binding.copyWx?.setOnClickListener {
            val instance = CopyLinkTextHelper.getInstance(App.getInstance())
            instance.CopyText(binding.wxTxt?.text.toString())
            showShort("复制成功")
        }

        binding.copyQq?.setOnClickListener {
            val instance = CopyLinkTextHelper.getInstance(App.getInstance())
            instance.CopyText(binding.qqTxt?.text.toString())
            showShort("复制成功")
        }

        sysDictDetailList()
    }

    private fun sysDictDetailList(){
        // The observer is bound to this activity's lifecycle, and each emitted Resource is routed
        // by handler to onSuccess, onFailure or onCompleted.
        mViewModel.sysDictDetailList("lxkh").observe(this){
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {

                    // The Gson JsonElement is turned back into a string and re-parsed with
                    // fastjson; the TypeReference keeps the List<CService> element type.
                    var list = JSON.parseObject(data.toString(), object : TypeReference<List<CService>>() {})

                    // Labels are matched exactly, and unmatched entries are skipped. If two
                    // entries share a label, the later one overwrites the view, so the last match
                    // wins.
                    for (i in list.indices) {
                        if (list[i].dictLabel.equals("微信")) {
                            binding.wxTxt.text = list[i].dictValue

                        }
                        if (list[i].dictLabel.equals("QQ")) {
                            binding.qqTxt?.text = list[i].dictValue
                        }
                        if (list[i].dictLabel.equals("微信群")) {

                            // The placeholder and the error image are the same resource, so a
                            // failed load looks the same as one still in progress.
                            val options: RequestOptions = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fitCenter()
                                .error(R.mipmap.ic_pic)
                                .placeholder(R.mipmap.ic_pic)
                                .dontAnimate()
                            Glide.with(this@CServiceActivity)
                                .asBitmap()                               // 加载静态图片，禁止gif动画
                                .load(list[i].dictValue)                               // 提供字符串类型的url地址
                                .apply(options)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into( binding.qrCode)

                        }
                    }
                }

                override fun onCompleted() {

                }

                // Both callbacks are empty, so a failed fetch leaves every view with its layout
                // content and shows nothing to the user.
                override fun onFailure(msg: String) {

                }
            })
        }
    }
}
