/*
 * Shows a swipeable pager over image paths passed in the Intent, opening at a given index, with a
 * button that saves the current image to the gallery. startActivity packs the paths and index into
 * extras, which the lazy properties read back on first use. initView fills the adapter and jumps
 * to the start page, and a page callback keeps the "n/total" title in step. Saving asks for
 * storage permissions first, then downloads, copies and registers the file in a coroutine.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActImagePreviewBinding
import com.jaltevel.main.rvAdapter.ImagePreviewAdapter
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.image.downloadImageGlide
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import java.io.File

class ImagePreviewActivity : BaseViewBindingAct<ActImagePreviewBinding>() {

    companion object {
        /**
         * The position is a zero-based index into imagePaths. The context is used only to build
         * the Intent; ActivityUtils performs the launch.
         */
        fun startActivity(context: Context, imagePaths: Array<String>, position: Int) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("imagePaths", imagePaths)
            intent.putExtra("position", position)
            ActivityUtils.startActivity(intent)
        }
    }


    private val imagePreviewAdapter by lazy {
        ImagePreviewAdapter()
    }
    /**
     * This is null when the extra is missing, which is why every use goes through a safe call.
     */
    private val imagePaths: Array<String>? by lazy { intent.getStringArrayExtra("imagePaths") }
    /**
     * Defaults to 0, the first page, when the extra is absent.
     */
    private val position by lazy { intent.getIntExtra("position", 0) }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActImagePreviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()

    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.viewpager2.adapter = imagePreviewAdapter
        // toMutableList makes a new list, so the adapter never shares the Intent's array.
        imagePreviewAdapter.setNewData(imagePaths?.toMutableList())
        // The jump is posted 50 ms after the data is set, so it runs on a later main-thread
        // message. Passing false moves to the page without a scroll animation.
        binding.viewpager2.postDelayed({
            binding.viewpager2.setCurrentItem(position, false)
            binding.titleBar.text = "${position + 1}/${imagePaths?.size}"
        }, 50)
        // The title is also set right away so it is correct before the delayed jump runs; for
        // example, position 2 with 5 paths shows "3/5".
        binding.titleBar.text = "${position + 1}/${imagePaths?.size}"
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This parameter hides the field of the same name. The title shows the new page index
            // plus one.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.titleBar.text = "${position + 1}/${imagePaths?.size}"
            }
        })

        binding.btnSaveImage
            .setOnDebounceClickListener {
                //判断权限
                var permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Permission.MANAGE_EXTERNAL_STORAGE
                } else {
                    Permission.WRITE_EXTERNAL_STORAGE
                }

                var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Permission.READ_MEDIA_IMAGES,
                        Permission.READ_MEDIA_VIDEO,
                    )
                } else {
                    arrayOf(
                        Permission.WRITE_EXTERNAL_STORAGE
                    )
                }

                // On Android 13 and later the final request is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO
                // and MANAGE_EXTERNAL_STORAGE.
                permissions = permissions.plus(permission)

                // The save runs only when every requested permission is granted; a partial grant
                // does nothing.
                XXPermissions.with(this)
                    .permission(permissions)
                    .request { permissions, all ->
                        if (all) {
                            // The page is read when the permission result arrives, so it is
                            // whatever is showing at that moment.
                            val sourceFilePath =
                                imagePaths?.get(binding.viewpager2.currentItem)
                            // A millisecond timestamp gives each save its own file name, and the
                            // name always ends in .png whatever the source format.
                            val targetFilePath = FileUtil.getGalleryDir(this@ImagePreviewActivity) +
                                    File.separator + System.currentTimeMillis() + ".png"
                            lifecycleScope.launch {
                                val imagefile = downloadImageGlide(this@ImagePreviewActivity, sourceFilePath ?: "")
                                // If the copy fails, the coroutine ends silently and no message is
                                // shown.
                                if (!FileUtils.copy(imagefile.absolutePath, targetFilePath)) return@launch
                                //发送广播以通知系统图库更新
                                val intent = Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(File(targetFilePath))
                                )
                                // The system is told twice about the new file: once by the
                                // broadcast and once by scanFile, whose callback is empty.
                                sendBroadcast(intent)
                                // 通知系统更新相册
                                MediaScannerConnection.scanFile(
                                    this@ImagePreviewActivity,
                                    arrayOf(targetFilePath),
                                    null
                                ) { path, uri ->
                                    // 保存成功
                                }
                                // The toast is posted to the UI thread once the copy has
                                // succeeded.
                                runOnUiThread {
                                    showShort("已下载到本地相册")
                                }
                            }
                        }
                    }
            }

    }


}
