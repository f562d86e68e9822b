/*
 * Shows the repaired image whose path comes in the "resultImagePath" extra and saves it when the
 * button is tapped. startActivity writes that extra, and resultImagePath reads it lazily. Both the
 * image loading and the save use this single path.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActAiImageRepairResultBinding
import com.jaltevel.main.utils.image.downloadImage
import com.jaltevel.main.utils.image.loadImageCenterInside
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.gyf.immersionbar.ImmersionBar

/**
 *AI图片修复 结果页面，可以下载保存
 */
class AiImageRepairResultActivity : BaseViewBindingAct<ActAiImageRepairResultBinding>() {

    companion object {

        fun startActivity(
            context: Context,
            resultImagePath: String
        ) {
            val intent = Intent(context, AiImageRepairResultActivity::class.java)
            intent.putExtra("resultImagePath", resultImagePath)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * A missing extra gives an empty string, which is then used both for loading and for saving.
     */
    private val resultImagePath by lazy {
        intent?.getStringExtra("resultImagePath") ?: ""
    }


    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiImageRepairResultBinding {
        return ActAiImageRepairResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        val ivResult = binding.ivResult
        loadImageCenterInside(ivResult, resultImagePath)
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        //完成事件
        binding.btnCreate.setOnDebounceClickListener {
            //保存
            downloadImage(this, mutableListOf(resultImagePath))
        }
    }


}
