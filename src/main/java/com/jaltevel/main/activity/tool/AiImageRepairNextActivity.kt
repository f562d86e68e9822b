/*
 * Takes one source image and the settings for one AI image operation, and submits them. The
 * launching screen passes the operation bean, image path and MIME type as intent extras, and
 * initView copies the path and type into fields. For jump types that use styles, initData fetches
 * a config list into the style grid and preselects its first entry, and the item click handler
 * keeps exactly one entry selected. The create button checks the style and membership, calls the
 * ImageRepairViewModel method that matches the jumpType, and opens the result screen on success.
 * Tapping the preview asks for storage and media permissions and lets the user pick a different
 * image.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.databinding.ActAiImageStyleBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.getAiDrawUseScoreNum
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

class AiImageRepairNextActivity : BaseViewBindingAct<ActAiImageStyleBinding>() {

    companion object {
        /**
         * These extra keys must match the ones read by the lazy imageRepairBean and by initView.
         * When mimeType is null, initView falls back to image/jpeg.
         */
        fun startActivity(context: Context, imageRepairBean: AiImageRepairBean, imagePath: String, mimeType: String?) {
            val intent = Intent(context, AiImageRepairNextActivity::class.java).apply {
                putExtra("imageRepairBean", imageRepairBean)
                putExtra("imagePath", imagePath)
                putExtra("mimeType", mimeType)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    private val viewModel: ConfigViewModel by viewModels()
    private val repairViewModel: ImageRepairViewModel by viewModels()
    private val imageStyleAdapter: ImageStyleAdapter by lazy { ImageStyleAdapter() }
    /**
     * This is lazy, so the intent is read only on first use. It is null when the extra is absent;
     * initData then returns early, and showStyle is false because null is not in the list.
     */
    private val imageRepairBean: AiImageRepairBean? by lazy {
        intent?.getParcelableExtra<AiImageRepairBean>("imageRepairBean")
    }

    /**
     * These start empty and are set in initView from the extras. chooseImage overwrites them when
     * the user picks another picture, and the create button sends their current values with each
     * request.
     */
    private var imagePath = ""
    private var mimeType = ""

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActAiImageStyleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: initView sets the image fields and attaches the adapter before
        // initData can fill it.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()

        imagePath = intent?.getStringExtra("imagePath") ?: ""
        // The value is lowercased, so "IMAGE/PNG" becomes "image/png" before it reaches the view
        // model.
        mimeType = (intent?.getStringExtra("mimeType") ?: "image/jpeg").lowercase()

        binding.titleBar.setText(imageRepairBean?.title ?: "")

        // 风格选择区域根据类型显示/隐藏
        val showStyle = imageRepairBean?.jumpType in listOf("tpfgh", "rxdmh", "imageComic", "imgStyle")
        // showStyle is true only for the four listed jump types. For any other type, or a missing
        // bean, the grid and its label are hidden and the button text shows no score cost.
        binding.rvStyle.layoutManager = GridLayoutManager(this, 4)
        binding.rvStyle.adapter = imageStyleAdapter
        binding.rvStyle.visibility = if (showStyle) View.VISIBLE else View.GONE
        binding.tvStyle.visibility = if (showStyle) View.VISIBLE else View.GONE
        binding.ivOri.loadImage(imagePath)

        // 立即体验按钮文案（含积分消耗）
        val actionText = getString(R.string.experience_now)
        binding.btnCreate.text = if (showStyle) {
            // The cost shown in brackets is the dictValue of the bean returned by
            // getAiDrawUseScoreNum.
            val scoreBean = getAiDrawUseScoreNum(this)
            "$actionText(积分-${scoreBean?.dictValue})"
        } else {
            actionText
        }
    }

    private fun initData() {
        // Returns without loading styles when there is no bean or the jump type uses no styles, so
        // the adapter stays empty.
        val jumpType = imageRepairBean?.jumpType ?: return
        if (jumpType !in listOf("tpfgh", "rxdmh", "imageComic", "imgStyle")) return

        // 加载风格列表 codeClass
        val codeClass = when (jumpType) {
            "tpfgh", "imgStyle" -> "imgStyle"
            else -> "imageComic"
        }
        lifecycleScope.launch {
            // A null or failed response is ignored and the grid stays empty. The create button
            // then stops at its style check, because nothing is selected.
            viewModel.getConfig(codeClass)?.takeIf { it.isSuccess() }?.let {
                // dictValue serves both as the style type sent with the request and as the key for
                // a local drawable. listClass is used as the style's image URL.
                val list = it.data.map { bean ->
                    ImageStyleBean(
                        styleName = bean.dictLabel,
                        styleUrl = bean.listClass,
                        resId = getStyleDrawableId(bean.dictValue),
                        styleType = bean.dictValue,
                        isSelect = false,
                        isMember = bean.isMember
                    )
                }
                // Preselecting the first entry means a style is already chosen whenever the list
                // is non-empty, so the create button works without a tap.
                list.firstOrNull()?.isSelect = true
                imageStyleAdapter.setNewData(list)
            }
        }
    }

    /**
     * Any unlisted or null value returns 0 instead of a drawable id.
     */
    private fun getStyleDrawableId(dictValue: String?): Int {
        return when (dictValue) {
            "color_pencil" -> R.drawable.ic_image_style_color_pencil
            "lavender" -> R.drawable.ic_image_style_lavender
            "gothic" -> R.drawable.ic_image_style_gothic
            "pencil" -> R.drawable.ic_image_style_pencil
            "scream" -> R.drawable.ic_image_style_scream
            "mononoke" -> R.drawable.ic_image_style_mononoke
            "wave" -> R.drawable.ic_image_style_wave
            "cartoon" -> R.drawable.ic_image_style_cartoon
            else -> 0
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener { onBackPressed() }

        binding.ivOri.setOnDebounceClickListener {
            // From Android 11 the extra permission is MANAGE_EXTERNAL_STORAGE. From Android 13 the
            // media read permissions are requested as well, so on API 33 the request holds
            // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and MANAGE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Permission.MANAGE_EXTERNAL_STORAGE else Permission.WRITE_EXTERNAL_STORAGE
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
            }
            val allPermissions = permissions.plus(permission)
            // The gallery opens only when all requested permissions are granted; a partial grant
            // does nothing.
            XXPermissions.with(this).permission(allPermissions).request { _, all ->
                if (all) chooseImage()
            }
        }

        // Keeps a single selection. If item 0 is selected and the user taps item 2, item 0 is
        // cleared and redrawn, then item 2 is set and redrawn. Tapping the item that is already
        // selected returns without any change.
        imageStyleAdapter.setOnItemClickListener { _, _, position ->
            val set = imageStyleAdapter.data.firstOrNull { it.isSelect == true }
            // Ignores a position that is outside the current list.
            if (position !in imageStyleAdapter.data.indices) return@setOnItemClickListener
            set?.let {
                val oldPosition = imageStyleAdapter.data.indexOf(it)
                if (oldPosition != position) {
                    imageStyleAdapter.data[oldPosition].isSelect = false
                    imageStyleAdapter.notifyItemChanged(oldPosition)
                } else return@setOnItemClickListener
            }
            imageStyleAdapter.data[position].isSelect = true
            imageStyleAdapter.notifyItemChanged(position)
        }

        binding.btnCreate.setOnDebounceClickListener {
            val selectedStyle = imageStyleAdapter.data.firstOrNull { it.isSelect == true }
            val jumpType = imageRepairBean?.jumpType

            // 获取风格参数
            val styleType = selectedStyle?.styleType ?: "cartoon"

            // 检查是否需要风格但没选择
            if (jumpType in listOf("tpfgh", "imageComic", "imgStyle", "rxdmh") && selectedStyle == null) {
                showShort("请选择风格")
                return@setOnDebounceClickListener
            }

            // 检查会员
            val memberLevel = imageRepairBean?.isMember == 1 || selectedStyle?.isMember == 1
            // Membership is needed when either the operation bean or the chosen style has isMember
            // == 1. A non-member gets the VIP dialog and a statistics event, and no request is
            // sent.
            if (memberLevel && !SPUtil.isMember()) {
                BuyVipDialog(openVipListener = {
                    BuyVipScoreV2Activity.startActivity(this, from = "图片修复-${jumpType}")
                }).show(supportFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "图片修复-${jumpType}"))
                return@setOnDebounceClickListener
            }

            lifecycleScope.launch {
                showLoading("处理中...", false)
                // Only the style-based calls receive styleType. Any jump type not listed here
                // gives null, which falls through to the failure toast below.
                val res: HttpRes<String>? = when (jumpType) {
                    "imageComic", "rxdmh" -> repairViewModel.animeAvatar(imagePath, mimeType.lowercase(), styleType)
                    "tpgqxf" -> repairViewModel.repairImage(imagePath, mimeType.lowercase())
                    "imgStyle", "tpfgh" -> repairViewModel.picStyle(imagePath, mimeType.lowercase(), styleType)
                    "tpss" -> repairViewModel.picToColorful(imagePath, mimeType.lowercase())
                    else -> null
                }

                // On success the response's data string goes to the result screen. Otherwise, code
                // 402 opens the buy-score dialog, and any other failure, including a null
                // response, shows the retry toast.
                res?.takeIf { it.isSuccess() }?.let {
                    // 跳转到结果页
                    AiImageRepairResultActivity.startActivity(this@AiImageRepairNextActivity, it.data)
                } ?: if (res?.code == 402) {
                    BuyScoreDialog { BuyVipScoreV2Activity.startActivity(this@AiImageRepairNextActivity, true, "图片转动漫_积分不足") }
                        .show(supportFragmentManager)
                } else {
                    showShort("图片修复失败，请稍候重试")
                }
                // Runs after every branch, because none of them returns early.
                hideLoading()
            }
        }
    }

    private fun chooseImage() {
        // Allows one image and no camera. The callback replaces imagePath and mimeType for the
        // next create request and reloads the preview. An empty result or a cancel keeps the
        // previous image.
        PictureSelector.create(this).openGallery(MediaType.IMAGE).isDisplayCamera(false).setImageEngine(ImageLoadEngine()).setMaxSelectNum(1).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    val media = result[0]
                    // If the media has no local path that can be resolved, imagePath becomes
                    // empty.
                    imagePath = media.getRealLocalPath() ?: ""
                    mimeType = (media.mimeType ?: "image/jpeg").lowercase()
                    binding.ivOri.loadImage(imagePath)
                }
            }

            override fun onCancel() {}
        })
    }
}
