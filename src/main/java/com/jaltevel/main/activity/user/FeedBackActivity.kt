/*
 * Shows a feedback form with required text, an optional phone number and at most one optional
 * picture, then submits them through FeedBackViewModel. Tapping either image view asks for storage
 * or media permissions and, only if all are granted, opens a single-image gallery picker. The
 * picker callback stores the chosen path in selectImagePath, which the submit handler later reads.
 * The submit handler shows a loading dialog, awaits the view model in lifecycleScope, and closes
 * the screen on success or shows the returned message on failure.
 */
package com.jaltevel.main.activity.user

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActFeedBackBinding
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.viewmodel.FeedBackViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

class FeedBackActivity : BaseViewBindingAct<ActFeedBackBinding>() {

    private val viewModel: FeedBackViewModel by viewModels()

    /**
     * Stays an empty string until a picture is picked, and is passed to feedBack unchanged.
     */
    private var selectImagePath = ""

    companion object {
        fun startActivity() {
            ActivityUtils.startActivity(FeedBackActivity::class.java)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActFeedBackBinding {
        return ActFeedBackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false).init()
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        // Both views open the picker, so tapping the preview replaces the current picture.
        binding.ivAdd.setOnDebounceClickListener {
            chooseImage()
        }
        binding.ivSelect.setOnDebounceClickListener {
            chooseImage()
        }
        binding.btnSubmit.setOnDebounceClickListener {
            // Missing text becomes an empty string, and surrounding spaces are trimmed, so
            // whitespace-only content counts as empty.
            val content = binding.etContent.text?.toString()?.trim() ?: ""
            val phone = binding.etPhone.text?.toString()?.trim() ?: ""
            // Only the content is checked. The phone number may be empty.
            if (content.isEmpty()) {
                showShort("请输入反馈内容")
                return@setOnDebounceClickListener
            }
            lifecycleScope.launch {
                showLoading("内容上传中...")
                val res = viewModel.feedBack(content, selectImagePath, phone)
                // A null response counts as a failure, and in that case the fallback message is
                // shown.
                if (res != null && res.isSuccess()) {
                    showShort("提交成功，非常感谢您的反馈")
                    hideLoading()
                    onBackPressed()
                } else {
                    var msg = res?.msg ?: "提交失败"
                    showShort(msg)
                    hideLoading()
                }
            }
        }
    }


    /**
     * The permission list depends on the API level: on 33 and above it is READ_MEDIA_IMAGES,
     * READ_MEDIA_VIDEO and MANAGE_EXTERNAL_STORAGE, while on 29 it is WRITE_EXTERNAL_STORAGE from
     * both branches.
     */
    private fun chooseImage() {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        val readPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val requestPermissions = readPermissions.plus(permission)
        XXPermissions.with(this).permission(requestPermissions).request { _, all ->
            if (all) {
                realChooseImage()
            }
        }
    }

    private fun realChooseImage() {
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // With setMaxSelectNum(1), the first item is the whole selection. A null path
                    // becomes an empty string, but the preview is still shown.
                    if (result.isNotEmpty()) {
                        selectImagePath = result[0].getRealLocalPath() ?: ""
                        binding.ivSelect.visibility = View.VISIBLE
                        binding.ivAdd.visibility = View.GONE
                        binding.ivSelect.loadImage(selectImagePath)
                    }
                }

                // Cancelling keeps any picture chosen earlier.
                override fun onCancel() {
                }

            })
    }

}
