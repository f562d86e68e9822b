/*
 * Lets a user pick one video from the gallery, strips its sound into a new file in the app's code
 * cache, plays the result, and copies it to the gallery directory on save. The add button first
 * awaits a VIP check from the view model, then requests storage permission. Only once every
 * requested permission is granted does it either show the purchase dialog or open the picker. The
 * choose button reuses that path. The picker result flows into removeSound, whose success sets
 * resultVideoPath, which the save button later copies.
 */
package com.jaltevel.main.activity.tool.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActVideoRemoveSoundBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.removeVideoMusic
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.tools.RemoveSoundViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import java.io.File
import kotlinx.coroutines.launch

/**
 * Desc：视频去原声
 */
class VideoRemoveSoundAct : BaseViewBindingAct<ActVideoRemoveSoundBinding>() {
    companion object {
        fun startActivity(context: Context, needVip: Boolean) {
            val intent = Intent(context, VideoRemoveSoundAct::class.java)
            intent.putExtra("needVip", needVip)
            context.startActivity(intent)
        }
    }

    internal val mViewModel by viewModels<RemoveSoundViewModel>()

    /**
     * Defaults to false when the extra is missing, which skips the VIP gate entirely.
     */
    internal val needVip by lazy { intent?.getBooleanExtra("needVip", false) ?: false }

    /**
     * Empty until a removal succeeds; the save handler copies from this path.
     */
    private var resultVideoPath = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoRemoveSoundBinding {
        return ActVideoRemoveSoundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener { onBackPressed() }

        binding.btnAddVideo.setOnDebounceClickListener {
            lifecycleScope.launch {
                // Suspends before any permission prompt; a null result is later treated the same
                // as a non-VIP answer.
                val checkVipSuccess = mViewModel.checkVipStatus()
                // On API 30 and above, takeIf yields MANAGE_EXTERNAL_STORAGE; below that it yields
                // null and the elvis falls back to WRITE_EXTERNAL_STORAGE.
                XXPermissions.with(this@VideoRemoveSoundAct)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R } ?: Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { _, all ->
                        if (all) {
                            // Blocks only when needVip is set and any check fails, e.g. needVip
                            // true, isMember true and data true opens the picker, while data false
                            // shows the dialog.
                            if (needVip && (!SPUtil.isMember() || checkVipSuccess == null || checkVipSuccess.data == false)) {
                                BuyVipDialog {
                                    BuyVipScoreV2Activity.startActivity(this@VideoRemoveSoundAct, false, "视频去原声")
                                }.show(supportFragmentManager)
                                // Records that the purchase dialog was shown, tagged with this
                                // tool as its source.
                                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "视频去原声"))
                            } else {
                                chooseImage()
                            }
                        }
                    }
            }
        }

        binding.btnChooseVideo.setOnDebounceClickListener {
            // Routes through the add button so the same VIP and permission gate applies.
            binding.btnAddVideo.performClick()
        }

        binding.btnSaveVideo.setOnDebounceClickListener {
            XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }
                    ?: Manifest.permission.WRITE_EXTERNAL_STORAGE).request { _, all ->
                if (!all) return@request
                // Keeps the cache file's own name, so each processed result lands as a separate
                // file in the gallery directory.
                val downloadLocalPath = FileUtil.getGalleryDir(this@VideoRemoveSoundAct) + File.separator + FileUtils.getFileName(resultVideoPath)
                // On copy failure the user is told and no media scan runs.
                if (!FileUtils.copy(resultVideoPath, downloadLocalPath)) {
                    showShort("下载失败")
                    return@request
                }
                // Both the broadcast and MediaScannerConnection are issued so the copied file is
                // indexed; the scan callback does nothing.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(downloadLocalPath))))
                MediaScannerConnection.scanFile(this@VideoRemoveSoundAct, arrayOf(downloadLocalPath), null) { path, uri ->

                }
                showShort("下载成功")
            }
        }
    }

    internal fun chooseImage() {
        // Video only, camera entry hidden, at most one item.
        PictureSelector.create(this).openGallery(MediaType.VIDEO).isDisplayCamera(false).setImageEngine(ImageLoadEngine()).setMaxSelectNum(1).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // A null or empty result does nothing.
                if (!result.isNullOrEmpty()) {
                    val realLocalPath = result[0].getRealLocalPath()
                    removeSound(realLocalPath)
                }
            }

            override fun onCancel() {
            }
        })
    }

    private fun removeSound(videoPath: String?) {
        if (videoPath.isNullOrBlank()) {
            showShort("请先选择视频文件")
            return
        }
        lifecycleScope.launch {
            showLoading("视频处理中...")
            // Each run writes a new "<millis>.<ext>" in codeCacheDir, which is also the saved name.
            val destPath = codeCacheDir.absolutePath + File.separator + System.currentTimeMillis() + "." + FileUtils.getFileExtension(videoPath)
            // Clears any file already at the destination name before the new output is written.
            FileUtils.delete(destPath)
            removeVideoMusic(videoPath, destPath) {
                // Only a callback value of 1 is success; any other value is failure, and the
                // loading view is hidden in both branches.
                if (it == 1) {
                    binding.jzVideo.visibility = View.VISIBLE
                    resultVideoPath = destPath
                    // The processed file is loaded into the player and starts playing at once.
                    binding.jzVideo.setUp(resultVideoPath, "")
                    binding.jzVideo.startVideo()
                    binding.btnSaveVideo.visibility = View.VISIBLE
                    binding.btnChooseVideo.visibility = View.VISIBLE
                    hideLoading()
                } else {
                    hideLoading()
                    showShort("视频去原声失败，请稍后重试")
                }
            }
        }
    }

    /**
     * Called from onCreate between the status-bar setup and initEvent; currently does nothing.
     */
    private fun initData() {

    }

    private fun initView() {

    }


}
