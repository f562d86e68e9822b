/*
 * Lets the user pick one gallery image, sends it with a chosen cutout method to the view model,
 * and shows the returned result image so it can be saved. Tapping the image or the choose button
 * first requests storage and media permissions, then chooseImage opens a single-select picker. Its
 * onResult shows the local image, applies the paid gate and calls smartMattingPic inside
 * lifecycleScope. The three tab click handlers keep `method` in step with the highlighted tab.
 * resultUrl holds the latest successful result and decides both whether saving is allowed and what
 * cancelling the picker does.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActSmartMattingBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.downloadImage
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.image.loadImageCenterInside
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.SmartMattingViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector

import kotlinx.coroutines.launch

class SmartMattingActivity : BaseViewBindingAct<ActSmartMattingBinding>() {
    override fun createViewBinding(layoutInflater: LayoutInflater): ActSmartMattingBinding =
        ActSmartMattingBinding.inflate(layoutInflater)

    /**
     * 是否需要付费
     */
    private val needVip by lazy {
        // Read once on first access; a null intent or a missing extra both give false, so the
        // paywall is off unless startActivity passed true.
        intent?.getBooleanExtra(NEED_VIP, false) ?: false
    }

    /**
     * 图片地址
     */
    private var selectedAvatar: String? = ""

    /**
     * 结果图片
     */
    private var resultUrl: String? = ""

    /**
     * 抠图方式：[general]一般，[human]人像，[product]商品，
     */
    private var method = "general"

    companion object {
        private const val NEED_VIP = "needVip"

        /**
         * needVip is stored under NEED_VIP and decides whether non-members get the purchase dialog
         * after picking an image.
         */
        fun startActivity(context: Context, needVip:Boolean){
            val intent = Intent(context, SmartMattingActivity::class.java)
            intent.putExtra(NEED_VIP , needVip)
            context.startActivity(intent)
        }

    }

    private val viewModel: SmartMattingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)// 顶部状态栏view
            .statusBarDarkFont(false)
            .init()

        initView()
        initData()
        initEvent()
    }

    private fun initView(){
        // This default selection matches the initial method "general"; changing one without the
        // other makes the highlighted tab and the sent method disagree.
        binding.tvNormal.isSelected = true
        binding.tvHuman.isSelected = false
        binding.tvProducts.isSelected = false
    }

    private fun initData(){
    }

    private fun initEvent(){

        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.titleBar.setOnSettingsListener { showReportDialog() }
        binding.tvNormal.setOnDebounceClickListener {
            binding.tvNormal.isSelected = true
            binding.tvHuman.isSelected = false
            binding.tvProducts.isSelected = false
            method = "general"
        }
        binding.tvHuman.setOnDebounceClickListener {
            binding.tvNormal.isSelected = false
            binding.tvHuman.isSelected = true
            binding.tvProducts.isSelected = false
            method = "human"
        }
        binding.tvProducts.setOnDebounceClickListener {
            binding.tvNormal.isSelected = false
            binding.tvHuman.isSelected = false
            binding.tvProducts.isSelected = true
            method = "product"
        }
        binding.ivImage.setOnClickListener {
            // On API 31, for example, the request is WRITE_EXTERNAL_STORAGE plus
            // MANAGE_EXTERNAL_STORAGE; on API 33 it is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
            // MANAGE_EXTERNAL_STORAGE.
            val storagePermission = if (Build.VERSION.SDK_INT >= 30) "android.permission.MANAGE_EXTERNAL_STORAGE"
            else "android.permission.WRITE_EXTERNAL_STORAGE"
            val dataPermission = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            val requestedPermission = dataPermission.plus(storagePermission)
            // The picker opens only when every requested permission is granted; a denial here
            // leaves the screen as it is.
            XXPermissions.with(this)
                .permission(requestedPermission)
                .request { permissions, allGranted ->
                    if (allGranted){
                        chooseImage()
                    }
                }

        }

        // Same permission set as tapping the image, but a denial here closes the screen.
        binding.btnChooseImg.setOnDebounceClickListener {
            val storagePermission = if (Build.VERSION.SDK_INT >= 30) "android.permission.MANAGE_EXTERNAL_STORAGE"
            else "android.permission.WRITE_EXTERNAL_STORAGE"
            val dataPermission = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            val requestedPermission = dataPermission.plus(storagePermission)
            XXPermissions.with(this)
                .permission(requestedPermission)
                .request { permissions, allGranted ->
                    if (allGranted){
                        chooseImage()
                    }else{
                        finish()
                    }
                }

        }

        // Saving needs a result from a successful cutout; otherwise a generic error toast is
        // shown.
        binding.btnSaveImage.setOnClickListener {
            if (!resultUrl.isNullOrEmpty()){
                downloadImage(this, mutableListOf(resultUrl ?: ""))
            }else{
                showShort(getString(R.string.func_error))
            }
        }

    }

    /**
     * One image only, with no camera entry; picks and cancels are both handled in the listener
     * below.
     */
    private fun chooseImage(){
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // The view model call runs in a coroutine tied to this activity's lifecycle,
                    // and the UI updates stay on the main thread.
                    lifecycleScope.launch {
                        if (result.isEmpty()) return@launch
                        selectedAvatar = result[0].getRealLocalPath()
                        binding.ivImage.loadImage(selectedAvatar)
                        // Resets the layout to the original-image state and hides the result-only
                        // views before any request is made.
                        binding.scrollView.setBackgroundResource(R.color.white)
                        binding.ivImage.setBackgroundResource(R.color.transparent)
                        binding.viewBottom.visibility = View.GONE
                        binding.btnSaveImage.visibility = View.GONE
                        // When the caller asked for a paid check and the user is not a member, the
                        // purchase dialog is shown and logged, and the request is skipped; the
                        // picked image stays on screen.
                        if (needVip && !SPUtil.isMember()){
                            BuyVipDialog { BuyVipScoreV2Activity.startActivity(this@SmartMattingActivity, false, "智能抠图") }.show(
                                supportFragmentManager
                            )
                            UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf(Pair("from",  "智能抠图")))
                            return@launch
                        }
                        // The loading indicator appears only on the path that calls the service
                        // and is hidden after either outcome.
                        showLoading(getString(R.string.smart_matting_ing))

                        val res = viewModel.smartMattingPic(selectedAvatar ?: "", method)
                        // A null or unsuccessful response shows its msg (an empty string if null)
                        // and leaves the result views hidden.
                        if (res != null && res.isSuccess){
                            resultUrl = res.data
                            loadImageCenterInside(binding.ivImage, res.data)
                            binding.scrollView.setBackgroundResource(R.color.color_F6F6F6)
                            binding.ivImage.setBackgroundResource(R.drawable.ic_smart_matting_result_bg)
                            binding.viewBottom.visibility = View.VISIBLE
                            binding.btnSaveImage.visibility = View.VISIBLE
                        }else{
                            showShort(res?.msg?:"")
                        }
                        hideLoading()

                    }

                }

                override fun onCancel() {
                    // Cancelling the picker before any successful result leaves the screen; once a
                    // result exists, the screen stays open.
                    if (!resultUrl.isNullOrEmpty()) return
                   onBackPressed()
                }
            })
    }

}
