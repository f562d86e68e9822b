/*
 * Lets the user pick one video, pick and square-crop one image, overlay that image on the video
 * through addRemarkToVideo, preview the render in the player, and copy it into the gallery.
 * chooseVideo sets videoPath. chooseRemarkImage sets remarkImagePath, and onActivityResult
 * replaces it with the cropped file. Both paths feed addRemarkToVideo, whose render always goes to
 * cachePath. An image can only be chosen after a video. Saving needs both paths and, for
 * member-gated launches, membership; it then copies cachePath to a new gallery file.
 */
package com.jaltevel.main.activity.tool.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActVideoAddRemarkBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.addRemarkToVideo
import com.jaltevel.main.utils.download.insertToGallery
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 功能描述: 视频添加备注
 */
class VideoAddRemarkAct : BaseViewBindingAct<ActVideoAddRemarkBinding>() {

    companion object {
        /**
         * Launches the screen; the flag decides whether the save handler checks stored membership,
         * and it is read back lazily under the same key.
         */
        fun startActivity(context: Context, isMember: Boolean) {
            val intent = Intent(context, VideoAddRemarkAct::class.java)
            intent.putExtra("isMember", isMember)
            context.startActivity(intent)
        }
    }

    private var videoPath: String = ""
    private var remarkImagePath: String = ""
    private var outputPath: String = ""
    private var cachePath: String = ""
    /**
     * Read on first use; a missing intent or extra yields false, and then saving is not gated.
     */
    private val isMember: Boolean by lazy { intent?.getBooleanExtra("isMember", false) ?: false }

    // 裁剪相关配置
    private var croppedPath: String = ""
    /**
     * Passed to UCrop in startCropImage and matched in onActivityResult to recognise the crop
     * result; results under any other code are ignored there.
     */
    private val cropRequestCode = 6417

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActVideoAddRemarkBinding.inflate(layoutInflater)

    /**
     * Views are styled and paths prepared before listeners are attached, so no click can run
     * before cachePath and outputPath are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // The status bar is drawn into viewStatus with light (non-dark) icons.
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
    }

    private fun initData() {
        // cachePath is fixed once per screen and every remark render overwrites it (in the
        // cache); each save copies that render to a newly named outputPath in the gallery.
        outputPath = FileUtil.getGalleryDir(this) + File.separator + System.currentTimeMillis() + ".mp4"
        cachePath = cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()  // 按下返回键的回调
        }

        // Asks for the storage permissions for this API level before opening the video picker; if
        // any is denied, nothing happens and no message is shown.
        binding.btnAddVideo.setOnDebounceClickListener {
            // On API 33 and above the request is the two media-read permissions plus all-files
            // access; on 30 to 32 it is write access plus all-files access; below 30 write access
            // is in both parts.
            val storagePermission = if (Build.VERSION.SDK_INT >= 30) {
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            val permissionResultList = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            val requestPermissionList = permissionResultList.plus(storagePermission)
            XXPermissions.with(this@VideoAddRemarkAct)
                .permission(requestPermissionList)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        // Called without a callback, so a video picked here is only previewed and
                        // nothing is rendered.
                        chooseVideo()
                    }
                }
        }

        // This button picks the overlay image, and it is refused until a video exists because the
        // render after cropping needs videoPath.
        binding.btnChooseMusic.setOnDebounceClickListener {
            if (videoPath.isEmpty()) {
                "请先选择视频".showShort()
                return@setOnDebounceClickListener
            }
            chooseRemarkImage()
        }

        // Picks a new video and, once picked, renders it with the current remarkImagePath into
        // cachePath and plays that render; result 1 means success, any other value shows a failure
        // toast.
        binding.btnChooseVideo.setOnDebounceClickListener {
            chooseVideo {
                addRemarkToVideo(videoPath, remarkImagePath, cachePath) {
                    if (it == 1) {
                        binding.jzVideo.setUp(cachePath, "")
                        binding.jzVideo.startVideo()
                    } else {
                        "添加失败".showShort()
                    }
                }
            }
        }


        // Guards run in order (video, image, membership, outputPath); the first that fails shows
        // its message or dialog and stops the save.
        binding.btnSaveVideo.setOnDebounceClickListener {
            if (videoPath.isEmpty()) {
                "请先选择视频".showShort()
                return@setOnDebounceClickListener
            }

            if (remarkImagePath.isEmpty()) {
                "请先选择图片".showShort()
                return@setOnDebounceClickListener
            }

            // Only screens launched with isMember true check stored membership; a non-member gets
            // the buy dialog, a payment-dialog statistics event is sent, and nothing is saved.
            if (isMember && !SPUtil.isMember()) {
                BuyVipDialog {
                    BuyVipScoreV2Activity.startActivity(this, false, "视频加水印")
                }.show(supportFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "视频加水印"))
                return@setOnDebounceClickListener
            }

            if (outputPath.isEmpty()) {
                "请先选择视频".showShort()
                return@setOnDebounceClickListener
            }

            // A fresh timestamped name for each save, so saving twice gives two gallery files
            // holding the same render.
            outputPath = FileUtil.getGalleryDir(this@VideoAddRemarkAct) + File.separator + System.currentTimeMillis() + ".mp4"
            // Copies the latest render from cachePath; a false return stops the save with a
            // failure toast.
            if (!FileUtils.copy(cachePath, outputPath)) {
                "保存失败".showShort()
                return@setOnDebounceClickListener
            }

            // Registers the copied file so it appears in the system gallery.
            outputPath.insertToGallery(this@VideoAddRemarkAct)

            "已保存至相册".showShort()
        }
    }

    /**
     * Single-select video picker without the camera. A non-empty pick shows the player and the
     * save and re-pick buttons, stores and plays the path, then runs chooseSuc. Cancelling does
     * nothing.
     */
    private fun chooseVideo(chooseSuc: (() -> Unit)? = null) {
        PictureSelector.create(this)
            .openGallery(MediaType.VIDEO)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        binding.jzVideo.visibility = View.VISIBLE
                        binding.btnSaveVideo.visibility = View.VISIBLE
                        binding.btnChooseVideo.visibility = View.VISIBLE
                        // A null real path becomes an empty string, which the other handlers treat
                        // as no video chosen.
                        videoPath = result[0].getRealLocalPath() ?: ""
                        binding.jzVideo.setUp(videoPath, "")
                        binding.jzVideo.startVideo()
                        chooseSuc?.invoke()
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Stores the picked path first and then starts cropping; the path becomes the cropped file
     * only if the crop succeeds.
     */
    private fun chooseRemarkImage() {
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        remarkImagePath = result[0].getRealLocalPath() ?: ""
                        startCropImage()
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Crops to a 1:1 ratio, at most 512×512, into a new cache file; the result comes back in
     * onActivityResult under cropRequestCode.
     */
    private fun startCropImage() {
        val sourceFile = File(remarkImagePath)
        // A missing source stops here with a toast, and remarkImagePath keeps the uncropped path.
        if (!sourceFile.exists()) {
            "图片文件不存在".showShort()
            return
        }

        // The timestamp gives every crop its own cache file.
        croppedPath = cacheDir.absolutePath + File.separator + "cropped_" + System.currentTimeMillis() + ".jpg"

        val sourceUri = Uri.fromFile(sourceFile)
        val destinationUri = Uri.fromFile(File(croppedPath))

        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(512, 512)
            .withOptions(getUCropOptions())
            .start(this@VideoAddRemarkAct, cropRequestCode)
    }

    /**
     * Plain default UCrop options.
     */
    private fun getUCropOptions(): UCrop.Options {
        return UCrop.Options()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is not in the foreground.
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player once the screen is gone.
        JzvdStd.releaseAllVideos()
    }

    /**
     * Acts only on a successful crop. The cropped path replaces remarkImagePath, a loading dialog
     * that cannot be cancelled is shown, and the video is rendered into cachePath. The dialog is
     * hidden before the result is checked. A cancelled crop is ignored, and a missing output Uri
     * shows a crop-failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cropRequestCode && resultCode == Activity.RESULT_OK) {
            val croppedUri = UCrop.getOutput(data!!)

            croppedUri?.let {
                // A Uri with no path yields an empty string, which is still passed to the render.
                remarkImagePath = it.path ?: ""
                showLoading("视频处理中...", false)
                addRemarkToVideo(videoPath, remarkImagePath, cachePath) {
                    hideLoading()
                    if (it == 1) {
                        binding.jzVideo.setUp(cachePath, "")
                        binding.jzVideo.startVideo()
                    } else {
                        "添加失败".showShort()
                    }
                }
            } ?: "裁剪失败，无法获取结果".showShort()
        }
    }
}
