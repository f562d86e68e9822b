/*
 * Lets the signed-in user change their nickname and avatar. The user object stored under the key
 * "user" is read once and fills the name and header image. A nickname edit goes through an input
 * dialog. An avatar change requests permissions, opens a single-image gallery picker, and uploads
 * the image through the view model. Both paths end in updateUserInfo, which sends the displayed
 * nickname and the uploaded or stored header URL, and posts an UpdateUserInfoEvent on success.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.UpdateUserInfoEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActEditUserInfoBinding
import com.jaltevel.main.nicedialog.InputDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.EditUserInfoViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EditUserInfoActivity : BaseViewBindingAct<ActEditUserInfoBinding>() {

    /**
     * Set to true once the nickname dialog is confirmed.
     */
    private var isChangedName = false

    private val viewModel: EditUserInfoViewModel by viewModels()

    /**
     * Lazy, so the stored user is read on first access in initView and is not re-read after later
     * updates.
     */
    private val user: User? by lazy {
        SPUtil.getObject(this, "user") as User?
    }

    /**
     * Stays empty until an avatar upload succeeds; while empty, updateUserInfo falls back to the
     * stored header URL.
     */
    private var uploadedUrl: String = ""

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EditUserInfoActivity::class.java))
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActEditUserInfoBinding {
        return ActEditUserInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.tvNickName.text = user?.wxUser?.userName
        binding.ivHead.loadImage(user?.wxUser?.header, true)
    }

    private fun initEvent() {

        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.btnNickname.setOnClickListener {
            // The dialog is prefilled with the stored name, not the name currently shown; the text
            // view it writes into is what updateUserInfo sends.
            InputDialog(getString(R.string.edit_nickname), getString(R.string.edit_nickname_hint), user?.wxUser?.userName ?: "") {
                binding.tvNickName.text = it
                isChangedName = true
                updateUserInfo()
            }.setMargin(SizeUtils.dp2px(28f))
                .setShowBottom(false)
                .setOutCancel(false)
                .show(supportFragmentManager)
        }

        binding.btnChangeAvatar.setOnClickListener {

            //检查权限
            val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Permission.WRITE_EXTERNAL_STORAGE
            }

            // On API 33 and above, the request is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
            // MANAGE_EXTERNAL_STORAGE; below API 30, WRITE_EXTERNAL_STORAGE appears in both parts
            // of the list.
            val mediaPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO
                )

            } else {
                arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
            }
            val allPermissions = mediaPermissions.plus(storagePermission)

            // The gallery opens only when every requested permission is granted; a partial grant
            // does nothing.
            XXPermissions.with(this)
                .permission(allPermissions)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        chooseImage()
                    }
                }
        }
    }

    private fun chooseImage(){

        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // The picker limits selection to one item, so only the first entry is used.
                    if(result.isNotEmpty()) {
                        var localMedia = result[0]
                        val mediaPath = getRealLocalPath(localMedia)

                        showLoading(getString(R.string.string_image_uploading))

                        // A null path is passed on as an empty string. On success, msg carries the
                        // uploaded URL and the view shows the local file. On failure, msg is shown
                        // as a toast on the UI thread.
                        viewModel.updateImageView(mediaPath ?: "") { result, msg ->
                            hideLoading()
                            if (result) {
                                binding.ivHead.loadImage(mediaPath, true)
                                uploadedUrl = msg

                                updateUserInfo()

                            } else {
                                runOnUiThread {
                                    msg.showShort()
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })


    }

    private fun updateUserInfo(){
        lifecycleScope.launch {
            val wxId = binding.tvNickName.text.toString();
            // For example, with no upload yet, uploadedUrl is empty and the stored header is sent;
            // after a successful upload, the new URL is sent instead.
            val headUrl = if (uploadedUrl.isNotEmpty()) uploadedUrl else user?.wxUser?.header

            val res = viewModel.updateUserInfo(wxId,headUrl)

            // A null response or a failed result posts nothing and shows no message.
            if(res?.isSuccess() == true) {
                EventBus.getDefault().post(UpdateUserInfoEvent())
            }
        }
    }

    /**
     * Called between initView and initEvent.
     */
    private fun initData() {
    }
}
