/*
 * Lets the user pick a photo, optionally choose a style from a server-supplied list, and submit an
 * AI photography generation task. startAct packs the feature bean, image path, mime type and a
 * needStyle flag into the Intent, and onCreate then runs initView, initData and initEvent in that
 * order. initData fills the style grid from ConfigViewModel, and the one selected grid item later
 * decides the style type and template URL sent to ImageRepairViewModel. A successful result's task
 * id is saved locally as a record, while a 402 code opens the score purchase dialog.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltevel.main.activity.user.AiPhotographyRecordListActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.bean.AiPhotographyRecord
import com.jaltevel.main.R
import com.jaltevel.main.databinding.ActGenerateAvatarBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.bean.ImageStyleBean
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

/**
 * Description: ai写真
 */
class AiPhotographyActivity : BaseViewBindingAct<ActGenerateAvatarBinding>() {
    companion object {
        /**
         * needStyle defaults to true; when false the style grid and its label are hidden, no
         * styles are loaded, and the template URL comes from the bean's tempUrl instead of a
         * selected style.
         */
        fun startAct(
            context: Context,
            imageRepairBean: AiImageRepairBean,
            imagePath: String,
            mimeType: String?,
            needStyle: Boolean = true,
        ) {
            context.startActivity(
                Intent(context, AiPhotographyActivity::class.java).apply {
                    putExtra("imageRepairBean", imageRepairBean)
                    putExtra("imagePath", imagePath)
                    putExtra("mimeType", mimeType)
                    putExtra("needStyle", needStyle)
                }
            )
        }
    }

    private val viewModel: ConfigViewModel by viewModels()
    private val repairViewModel: ImageRepairViewModel by viewModels()

    /**
     * Read lazily from the Intent; when it is null, the title, jumpType and tempUrl fall back to
     * empty strings and the member-only check never triggers.
     */
    private val imageRepairBean: AiImageRepairBean? by lazy {
        intent?.getParcelableExtra<AiImageRepairBean>("imageRepairBean")
    }

    /**
     * Mutable because initView sets them from the Intent and chooseImage replaces them whenever
     * the user picks another picture.
     */
    private var imagePath: String = ""
    private var mimeType: String = ""

    /**
     * Falls back to true both when the extra is absent and when the intent is null.
     */
    private val needStyle: Boolean by lazy {
        intent?.getBooleanExtra("needStyle", true) ?: true
    }

    private val imageStyleAdapter: ImageStyleAdapter by lazy {
        ImageStyleAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActGenerateAvatarBinding =
        ActGenerateAvatarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        with(binding) {
            ImmersionBar.with(this@AiPhotographyActivity)
                .statusBarView(viewStatus)
                .statusBarDarkFont(false)
                .init()
            // The mime type defaults to image/jpeg when the extra is null and is lower-cased, so
            // "IMAGE/PNG" becomes "image/png".
            imagePath = intent?.getStringExtra("imagePath") ?: ""
            mimeType = (intent?.getStringExtra("mimeType") ?: "image/jpeg").lowercase()
            titleBar.setText(imageRepairBean?.title ?: "")
            rvStyle.layoutManager = GridLayoutManager(this@AiPhotographyActivity, 4)
            rvStyle.adapter = imageStyleAdapter
            rvStyle.isVisible = needStyle
            tvStyle.isVisible = needStyle

            // The button shows the cost: if parseInt of the dict value gives 10, the text is the
            // experience label followed by "(积分-10)"; zero or less shows only the label.
            val drawScore = getAiDrawUseScoreNum(this@AiPhotographyActivity)?.dictValue
            ivOri.loadImage(imagePath) // 加载原图
            btnCreate.text = if (parseInt(drawScore) > 0) {
                getString(R.string.experience_now) + "(积分-" + drawScore + ")"
            } else {
                getString(R.string.experience_now)
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // Without styles no config request is made, so the adapter stays empty and the create
            // button uses the bean's template URL.
            if(!needStyle) return@launch
            // The config key is the bean's jumpType; each returned dict entry becomes one style,
            // with dictValue used both as the drawable key and as the styleUrl sent on generation.
            val res = viewModel.getConfig(imageRepairBean?.jumpType ?: "")
            if(res?.isSuccess == true){
                val styleList = ArrayList<ImageStyleBean>()
                res.data.forEach {
                    styleList.add(
                        ImageStyleBean(
                            styleName = it.dictLabel,
                            styleType = it.listClass,
                            resId = getStyleDrawableId(it.dictValue),
                            styleUrl = it.dictValue,
                            isSelect = false,
                            isMember = it.isMember
                        )
                    )
                }
                // The first style is preselected so a non-empty list always has a selection; an
                // empty or failed response selects nothing, and pressing create then shows the
                // choose-style toast.
                if(styleList.isNotEmpty()){
                    styleList[0].isSelect = true
                    imageStyleAdapter.setNewData(styleList)
                }
            }
        }
    }

    private fun initEvent() {
        with(binding) {
            titleBar.setOnBackListener { onBackPressed() }
            ivOri.setOnDebounceClickListener {
                // 选择图片
                val back = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Permission.MANAGE_EXTERNAL_STORAGE
                } else {
                    Permission.WRITE_EXTERNAL_STORAGE
                }
                val imagePermission = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
                } else {
                    arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
                }
                val permission = imagePermission.plus(back)
                // The gallery opens only when every requested permission is granted; on API 33 and
                // above these are the media read permissions, below it external storage write.
                XXPermissions.with(this@AiPhotographyActivity)
                    .permission(imagePermission)
                    .request { _, all ->
                        if (all) {
                            chooseImage()
                        }
                    }
            }
            // Keeps exactly one style selected and refreshes only the changed rows: with item 0
            // selected and item 2 tapped, item 0 is cleared and redrawn, then item 2 is marked and
            // redrawn; tapping the selected item does nothing.
            imageStyleAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    if (position < 0 || position >= imageStyleAdapter.data.size) return@OnItemClickListener
                    val oldData =
                        imageStyleAdapter.data.firstOrNull { it.isSelect == true }
                    if (oldData != null) {
                        val oldIndex = imageStyleAdapter.data.indexOf(oldData)
                        if (oldIndex == position) {
                            return@OnItemClickListener
                        } else {
                            imageStyleAdapter.data[oldIndex].isSelect = false
                            imageStyleAdapter.notifyItemChanged(oldIndex)
                        }
                    }
                    imageStyleAdapter.data[position].isSelect = true
                    imageStyleAdapter.notifyItemChanged(position)
                }
            btnCreate.setOnDebounceClickListener {
                // The selected style, if any, supplies both the style type and the template URL
                // for the request below.
                val oldData = imageStyleAdapter.data.firstOrNull { it.isSelect == true }
                if (needStyle && oldData == null) {
                    showShort("请选择风格")
                    return@setOnDebounceClickListener
                }
                // Member-only features (isMember == 1) stop here for non-members, showing the VIP
                // dialog and logging a pay-dialog statistic tagged with the jumpType.
                if (imageRepairBean?.isMember == 1 && !SPUtil.isMember()) {
                    // 该功能需要会员
                    BuyVipDialog(
                        openVipListener = {
                            BuyVipScoreV2Activity.startActivity(
                                this@AiPhotographyActivity,
                                from = "Ai写真-${imageRepairBean?.jumpType}"
                            )
                        }
                    ).show(supportFragmentManager)
                    UMEvent.doStatistics(
                        "event_pay_dialog_show",
                        mutableMapOf(
                            "from" to "Ai写真-${imageRepairBean?.jumpType}"
                        )
                    )
                    return@setOnDebounceClickListener
                }
                lifecycleScope.launch {
                    // The loading indicator stays up for the request and is hidden after whichever
                    // result branch runs.
                    showLoading("处理中...", false)
                    // With no selected style, the template URL is the bean's tempUrl and the style
                    // type is an empty string; otherwise both come from the selected style.
                    val tempUrl = if (oldData == null) {
                        imageRepairBean?.tempUrl ?: ""
                    } else {
                        oldData.styleUrl ?: ""
                    }
                    val res = repairViewModel.generatePhotography(
                        oldData?.styleType ?: "",
                        imagePath,
                        tempUrl
                    )
                    // The returned data is stored as the task id together with the image path,
                    // style and current time, and the success views are shown; the record list
                    // reads these saved records.
                    if (res?.isSuccess == true) {
                        SPUtil.saveAiPhotographyRecord(
                            AiPhotographyRecord(
                                taskId = res.data,
                                imagePath = imagePath,
                                style = oldData?.styleType,
                                createTime = System.currentTimeMillis()
                            )
                        )
                        sucGroup.isVisible = true
                    } else if (res?.code == 402) {
                        BuyScoreDialog {
                            // 余额不足跳转积分充值页面
                            BuyVipScoreV2Activity.startActivity(
                                this@AiPhotographyActivity,
                                true,
                                "Ai写真_积分不足"
                            )
                        }.show(supportFragmentManager)
                    } else {
                        // Any other outcome, including a null result, shows a generic retry toast.
                        showShort("网络异常，请稍候重试")
                    }
                    hideLoading()
                }
            }
            // Opens the list of saved photography records.
            btnToVideoRecord.setOnDebounceClickListener {
                AiPhotographyRecordListActivity.startActivity(this@AiPhotographyActivity)
            }
        }
    }

    /**
     * Maps a style key to a bundled preview drawable; null or unknown keys give 0.
     */
    private fun getStyleDrawableId(string: String?): Int = when (string) {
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

    /**
     * Opens the gallery for a single image without the camera option; a non-empty result replaces
     * the path and mime type and reloads the preview, while cancelling keeps the current image.
     */
    private fun chooseImage() {
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        with(result[0]) {
                            // An unresolved path becomes an empty string, which is then sent as
                            // the image path if the user presses create.
                            imagePath = getRealLocalPath() ?: ""
                            // Qualified with the activity because inside with(result[0]) the bare
                            // name mimeType refers to the LocalMedia property.
                            this@AiPhotographyActivity.mimeType = (this.mimeType ?: "image/jpeg").lowercase()
                            binding.ivOri.loadImage(imagePath)
                        }
                    }
                }

                override fun onCancel() {
                    // 取消选择
                }
            })
    }
}
