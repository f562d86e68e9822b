/*
 * Lets the user pick a source image and one style from a server-supplied list, then asks
 * ImageRepairViewModel to generate an avatar and opens AiImageRepairResultActivity with the
 * result. startAct passes the bean, image path and mime type through the intent. onCreate then
 * runs initView, initData and initEvent in that order. imagePath and mimeType are set from the
 * intent and replaced by chooseImage. The adapter's isSelect flags carry the chosen style, and the
 * click handlers keep at most one flag true.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.databinding.ActGenerateAvatarBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.getAiDrawUseScoreNum
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.ImageRepairViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch
import java.util.Locale

class GenerateAvatarActivity : BaseViewBindingAct<ActGenerateAvatarBinding>() {
    private val viewModel: ConfigViewModel by viewModels()
    val repairViewModel: ImageRepairViewModel by viewModels()

    /**
     * Read lazily on first use. It is null when the extra is absent, so every use falls back to an
     * empty string or a false check.
     */
    private val imageRepairBean by lazy { intent?.getParcelableExtra<AiImageRepairBean>("imageRepairBean") }

    //原图路径
    var imagePath = ""

    //原图mimeType
    var mimeType = ""
    private val imageStyleAdapter by lazy { ImageStyleAdapter() }


    companion object {
        /**
         * The extra keys here must match the ones read in imageRepairBean and initView. A null
         * mimeType is stored as a missing extra, which initView turns into image/jpeg.
         */
        fun startAct(
            context: Context,
            imageRepairBean: AiImageRepairBean,
            imagePath: String,
            mimeType: String?
        ) {
            val intent = Intent(context, GenerateAvatarActivity::class.java)
            intent.putExtra("imageRepairBean", imageRepairBean)
            intent.putExtra("imagePath", imagePath)
            intent.putExtra("mimeType", mimeType)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActGenerateAvatarBinding =
        ActGenerateAvatarBinding.inflate(layoutInflater)

    /**
     * initView must run before initEvent so imagePath and mimeType are set before any click.
     * initData only launches a coroutine, so the style list may fill in after the handlers are
     * wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()


        // A missing path becomes an empty string, which is still passed to loadImage and later to
        // generateAvatar.
        imagePath = intent?.getStringExtra("imagePath") ?: ""
        // Lowercased with Locale.ROOT so that, for example, IMAGE/PNG becomes image/png on any
        // device locale.
        mimeType =
            (intent?.getStringExtra("mimeType") ?: "image/jpeg").lowercase(Locale.ROOT)

        binding.titleBar.setText(imageRepairBean?.title ?: "")
        binding.rvStyle.layoutManager = GridLayoutManager(this, 4)
        binding.rvStyle.adapter = imageStyleAdapter

        //获取配置
        val score = getAiDrawUseScoreNum(this)
        val imageProcessingScore = score?.dictValue
        //加载原图到imageView
        binding.ivOri.loadImage(imagePath)
        // When parseInt gives more than 0 (for example, a dictValue of 10), the label gets the
        // suffix (积分-10). Otherwise it shows only the plain text.
        binding.btnCreate.text = if (imageProcessingScore.parseInt() > 0)
            "${getString(R.string.experience_now)}(积分-${imageProcessingScore})"
        else
            getString(R.string.experience_now)

    }

    private fun initData() {
        lifecycleScope.launch {
            // 获取配置数据
            val res = viewModel.getConfig(imageRepairBean?.jumpType ?: "")
            res.let {
                // A null or failed result leaves the adapter empty. Pressing create then hits the
                // "no style" toast.
                if (it?.isSuccess() == true) {
                    it.data.toMutableList().let { configListItems ->

                        val data = mutableListOf<ImageStyleBean>()
                        // Each config item maps dictLabel to the name and listClass to the URL.
                        // dictValue is used both as the style type sent to the server and as the
                        // key for the local preview drawable.
                        configListItems.forEach { style ->
                            data.add(
                                ImageStyleBean(
                                    styleName = style.dictLabel,
                                    styleUrl = style.listClass,
                                    resId = getStyleDrawableId(style.dictValue),
                                    styleType = style.dictValue,
                                    isSelect = false,
                                    isMember = style.isMember
                                )
                            )
                        }
                        // Preselects the first style so create works without a tap. The check
                        // avoids an index error on an empty list.
                        if (data.isNotEmpty()) {
                            data[0].isSelect = true
                        }
                        imageStyleAdapter.setNewData(data)

                    }
                }
            }
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.ivOri.setOnDebounceClickListener {
            val permissionRead =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Permission.MANAGE_EXTERNAL_STORAGE else Permission.WRITE_EXTERNAL_STORAGE

            val permissionMedia: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
            }
            // The resulting set depends on the API level. API 33 and above asks for
            // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and MANAGE_EXTERNAL_STORAGE. API 30–32 asks for
            // WRITE_EXTERNAL_STORAGE and MANAGE_EXTERNAL_STORAGE. Below 30 the array holds
            // WRITE_EXTERNAL_STORAGE twice.
            val permissions = permissionMedia.plus(permissionRead)

            XXPermissions.with(this)
                .permission(permissions)
                .request { _, allGranted ->
                    if (allGranted) {
                        // The gallery opens only when every requested permission is granted. A
                        // partial grant does nothing.
                        chooseImage()
                    }
                }
        }

        // Keeps single selection. Out-of-range positions are ignored. Tapping the already selected
        // item returns before any change. Otherwise only the old and new rows are refreshed,
        // through notifyItemChanged rather than a full redraw.
        imageStyleAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= imageStyleAdapter.data.size) {
                return@setOnItemClickListener
            }
            //取消已选中的
            val selectStyle = imageStyleAdapter.data.firstOrNull { it.isSelect == true }
            selectStyle?.run {
                val index = imageStyleAdapter.data.indexOf(this)
                if (index == position) {
                    return@setOnItemClickListener
                }
                imageStyleAdapter.data[index].isSelect = false
                imageStyleAdapter.notifyItemChanged(index)
            }
            //选中当前点击的
            imageStyleAdapter.data[position].isSelect = true
            imageStyleAdapter.notifyItemChanged(position)
        }
        binding.btnCreate.setOnDebounceClickListener {

            // Because the first item is preselected and taps never clear a selection without
            // setting another, this is null only when the list is empty.
            val selectStyle = imageStyleAdapter.data.firstOrNull { it.isSelect == true }
            if (selectStyle == null) {
                showShort("请选择风格")
                return@setOnDebounceClickListener
            }

            // The gate reads isMember from the intent bean, not from the selected style. A
            // non-member sees the VIP dialog, an event is logged with the jumpType, and no
            // generation runs.
            if (imageRepairBean?.isMember == 1 && !SPUtil.isMember()) {
                BuyVipDialog {
                    BuyVipScoreV2Activity.startActivity(this, from = "百变头像-${imageRepairBean?.jumpType}")
                }.show(supportFragmentManager)
                UMEvent.doStatistics(
                    "event_pay_dialog_show",
                    mutableMapOf("from" to "百变头像-${imageRepairBean?.jumpType}")
                )
            } else {
                lifecycleScope.launch {
                    // hideLoading at the end runs after every branch, including after the result
                    // screen has been started.
                    showLoading("处理中...", false)
                    // A null styleType is sent as an empty string. imagePath may also be empty if
                    // nothing was passed or picked.
                    val res = repairViewModel.generateAvatar(mimeType, selectStyle.styleType ?: "", imagePath)
                    if (res?.isSuccess() == true) {
                        AiImageRepairResultActivity.startActivity(this@GenerateAvatarActivity, res.data)
                    } else if (res?.code == 402) {
                        BuyScoreDialog {
                            BuyVipScoreV2Activity.startActivity(
                                this@GenerateAvatarActivity,
                                true,
                                from = "百变头像_积分不足"
                            )
                        }.show(supportFragmentManager)
                    } else {
                        showShort("网络异常，请稍候重试")
                    }
                    hideLoading()
                }
            }

        }
    }

    //风格预览样式
    private fun getStyleDrawableId(type: String?): Int {
        // A null or unlisted type returns 0, and that 0 is stored as the bean's resId.
        return when (type) {
            "color_pencil" -> R.drawable.ic_image_style_color_pencil
            "lavender" -> R.drawable.ic_image_style_lavender
            "gothic" -> R.drawable.ic_image_style_gothic
            "pencil" -> R.drawable.ic_image_style_pencil
            "scream" -> R.drawable.ic_image_style_scream
            "mononoke" -> R.drawable.ic_image_style_mononoke
            "wave" -> R.drawable.ic_image_style_wave
            "cartoon" -> R.drawable.ic_image_style_cartoon
            else -> {
                return 0
            }
        }
    }

    private fun chooseImage() {
        // Opens the gallery for a single image with the camera entry hidden.
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result changes nothing. Otherwise the first item replaces both
                    // imagePath and mimeType, with the same image/jpeg fallback and lowercasing as
                    // initView, and the preview reloads. A null real path becomes an empty string.
                    if (result.isNotEmpty()) {
                        val media = result[0]
                        imagePath = media.getRealLocalPath() ?: ""
                        mimeType = (media.mimeType ?: "image/jpeg").lowercase(Locale.ROOT)
                        binding.ivOri.loadImage(imagePath)
                    }

                }

                // Cancelling keeps the previously shown image and its mime type.
                override fun onCancel() {

                }
            })
    }


}
