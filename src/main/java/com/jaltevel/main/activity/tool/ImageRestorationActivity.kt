/*
 * Lets the user pick one gallery image, sends it for quality repair, and shows and saves the
 * result. After storage permission is granted, the chooser accepts a single JPEG, JPG or PNG and
 * passes it to imageRestoration. That method sends the local path and lowercased mime type to
 * ImageRepairViewModel.repairImage inside lifecycleScope. On success, the stored mime type picks
 * the display branch and the result URL is kept in a field. The save button reads that same mime
 * type to pick an image or video download, so saving is only meaningful after a successful repair.
 */
package com.jaltevel.main.activity.tool

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActImageRestorationBinding
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.downloadImage
import com.jaltevel.main.utils.image.downloadVideo
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.tools.ImageRepairViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import com.luck.picture.lib2.utils.MediaUtils
import kotlinx.coroutines.launch

/**
 * 画质修复
 */
class ImageRestorationActivity : BaseViewBindingAct<ActImageRestorationBinding>() {

    companion object {
        /**
         * Opens this screen through ActivityUtils with no extras.
         */
        fun startActivity() {
            ActivityUtils.startActivity(ImageRestorationActivity::class.java)
        }
    }

    private val viewModel: ImageRepairViewModel by viewModels()

    /**
     * Set only from a successful repair result and read by the save button.
     */
    private var resultImageHttpPath = ""
    private var resultVideoHttpPath = ""
    /**
     * Mime type of the last accepted pick; it chooses the branch both when showing the result and
     * when saving.
     */
    private var selectMimeType = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): ActImageRestorationBinding {
        return ActImageRestorationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts the status bar over binding.viewStatus with light status bar text.
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        initData()
        initEvent()
    }

    private fun initData() {

    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.btnRepair.setOnDebounceClickListener {
            // On Android R and above the request asks for MANAGE_EXTERNAL_STORAGE, below it
            // WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            } else {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            // The picker opens only when every requested permission is granted, and a partial
            // grant does nothing.
            XXPermissions.with(this)
                .permission(permission)
                .request { _, all -> if (all) chooseImage() }
        }

        binding.btnSave.setOnDebounceClickListener {
            // If the stored mime type is neither image nor video, the click does nothing.
            if (MediaUtils.hasMimeTypeOfImage(selectMimeType)) {
                downloadImage(this, mutableListOf(resultImageHttpPath))
            } else if (MediaUtils.hasMimeTypeOfVideo(selectMimeType)) {
                downloadVideo(this, resultVideoHttpPath)
            }
        }
    }

    private fun chooseImage() {
        // Gallery shows images only, hides the camera entry and allows one selection.
        val selector = PictureSelector.create(this).openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(
                ImageLoadEngine()
            ).setMaxSelectNum(1)

        selector.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                if (result.isEmpty()) return
                val localMedia: LocalMedia = result[0]
                val mimeType = localMedia.mimeType
                // Any mime type other than JPEG, JPG or PNG shows a toast and stops before any
                // request.
                if (mimeType != MediaUtils.ofJPEG()
                    && mimeType != MediaUtils.ofJPG()
                    && mimeType != MediaUtils.ofPNG()
                ) {
                    showShort("暂不支持该格式图片画质修复")
                    return
                }
                imageRestoration(localMedia)
            }

            override fun onCancel() {

            }
        })
    }

    private fun imageRestoration(localMedia: LocalMedia) {
        val fileName = getRealLocalPath(localMedia)
        val mimeType = localMedia.mimeType
        // A blank path or mime type returns silently, before selectMimeType changes, so the
        // previous result and its save target stay as they were.
        if (fileName.isNullOrBlank()) return
        if (mimeType.isNullOrBlank()) return
        selectMimeType = mimeType
        binding.jzVideo.visibility = View.GONE
        lifecycleScope.launch {
            showLoading("处理中...")
            // The request gets a lowercased copy, while selectMimeType keeps the original case for
            // the branch checks below.
            val res = viewModel.repairImage(fileName, selectMimeType.lowercase())
            // A null result or a non-success result both take the failure path.
            if (res != null && res.isSuccess) {
                when {
                    MediaUtils.hasMimeTypeOfImage(selectMimeType) -> {
                        // Assumes res.data is the result URL as a String, and a cast failure would
                        // throw inside the coroutine.
                        resultImageHttpPath = res.data as String
                        loadImage(binding.ivResult, res.data)
                        binding.ivBefore.visibility = View.INVISIBLE
                        binding.ivAfter.visibility = View.INVISIBLE
                        binding.ivResult.visibility = View.VISIBLE
                        binding.jzVideo.visibility = View.GONE
                        binding.btnSave.text = "保存图片"
                    }

                    // Shows the result in the video player, starts playback and relabels the save
                    // button for video.
                    MediaUtils.hasMimeTypeOfVideo(selectMimeType) -> {
                        resultVideoHttpPath = res.data as String
                        binding.ivBefore.visibility = View.INVISIBLE
                        binding.ivAfter.visibility = View.INVISIBLE
                        binding.ivResult.visibility = View.GONE
                        binding.jzVideo.visibility = View.VISIBLE
                        binding.jzVideo.setUp(res.data as String, "")
                        binding.jzVideo.startVideo()
                        binding.btnSave.text = "保存视频"
                    }
                }
            } else {
                // Clearing the mime type on failure makes the save branches use no stale type. The
                // old result paths stay in their fields.
                selectMimeType = ""
                showShort("图片修复失败，请稍候重试")
            }

            // Runs after both the success and failure paths, so the loading dialog closes either
            // way.
            hideLoading()
        }
    }

}
