/*
 * Builds a video-generation request from one image and a text prompt, and shows the result. Each
 * image comes either from the "url" argument or from a gallery pick stored in filePath.
 * onViewCreated runs initView, initData and initListener in that order. initData fills the prompt
 * suggestions, the style grid and the cost label in one coroutine, and the style adapter's data
 * tracks which style is selected. The create button checks for an image and calls createVideo,
 * which checks the prompt and style, may route non-members through a dialog, and then calls
 * generateVideo for the network call and its outcome.
 */
package com.jaltevel.main.fragment.tools

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.GenerateVideoRecordActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.databinding.FragmentImage2VideoBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.VideoWaitingDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch
import kotlin.random.Random

class Image2VideoFragment : BaseViewBindingFragment<FragmentImage2VideoBinding>() {
    private val mViewModel by viewModels<VideoViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    /**
     * Debug builds always count as needing VIP. Otherwise the "needVip" argument is used, and
     * false if absent. Being lazy, it is read once per instance.
     */
    private val needVip by lazy {
        if (AppUtils.isAppDebug()) true else {
            arguments?.getBoolean("needVip", false) ?: false
        }
    }
    private val simpleText by lazy {
        arguments?.getString("simpleText", "") ?: ""
    }
    /**
     * Unlike the lazy fields, this getter re-reads arguments on each access, so removing "url"
     * from arguments makes url empty at once everywhere.
     */
    private val url
        get() = arguments?.getString("url") ?: ""
    /**
     * Local path of the gallery-picked image, or empty if none is picked. A video can be created
     * only when this or url is non-empty.
     */
    private var filePath: String = ""
    /**
     * Shared by the input length filter and the "/500" limit label, so the two stay consistent.
     */
    private val maxLength = 500
    /**
     * Filled by initData with suggested prompts and empty until that request succeeds, so the
     * suggestion button only toasts before then.
     */
    private val spriteList by lazy {
        ArrayList<String>()
    }
    private val styleAdapter by lazy {
        ImageStyleAdapter()
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImage2VideoBinding {
        return FragmentImage2VideoBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvModel.layoutManager = GridLayoutManager(context, 4)
        binding.rvModel.adapter = styleAdapter
        binding.tvLimitNum.text = "/$maxLength"
        // Set by hand because the TextWatcher is attached later in initListener, so the setText
        // below does not update the counter.
        binding.tvTextNum.text = simpleText.length.toString()
        if (url.isNotBlank()) {
            binding.ivOriImage.loadImage(url)
        }
        // Installed before setText so that the initial text is also capped at maxLength
        // characters.
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etContent.setText(simpleText)
    }

    private fun initData() {
        if (!isDetached) {
            lifecycleScope.launch {
                // The three requests run one after another in this coroutine, so the UI updates
                // below wait for all three to return.
                val styleRes = mViewModel.getVideoList()
                val configRes = mViewModel.getGenerateVideoStyle()
                val costRes = configViewModel.getConfigById(315)
                if (costRes != null && costRes.isSuccess) {
                    // For example, a dictValue of 10 labels the button with the start_create text
                    // followed by "(积分-10)".
                    binding.btnCreateVideo.text =
                        getString(R.string.start_create) + "(积分-" + costRes.data?.dictValue + ")"
                }
                if (styleRes != null && styleRes.isSuccess) {
                    styleRes.data.forEach {
                        // A null keyword is stored as an empty string, so a random pick can clear
                        // the prompt.
                        spriteList.add(it.sameKeyword ?: "")
                    }
                }
                if (configRes != null && configRes.isSuccess) {
                    val list = ArrayList<ImageStyleBean>()
                    configRes.data.forEach {
                        list.add(
                            ImageStyleBean(
                                it.dictLabel,
                                it.listClass,
                                getStyleDrawableId(it.dictValue),
                                it.dictValue,
                                false,
                                it.isMember
                            )
                        )
                    }
                    // A no-style entry with type "bxfg" is prepended and preselected. createVideo
                    // treats "bxfg" as "append no style text". If configRes fails, the grid stays
                    // empty and createVideo toasts that a style is needed.
                    list.add(0, ImageStyleBean("不限风格", null, R.drawable.ic_non_style, "bxfg"))
                    list[0].isSelect = true
                    styleAdapter.setNewData(list)
                }
            }
        }
    }

    private fun initListener() {
        binding.btnSpriteText.setOnDebounceClickListener {
            if (spriteList.isEmpty()) {
                showShort("请检查网络")
                return@setOnDebounceClickListener
            }
            // The upper bound is exclusive, so a list of 3 yields an index from 0 to 2.
            val index = Random.nextInt(0, spriteList.size)
            binding.etContent.setText(spriteList[index])
        }
        binding.ivOriImage.setOnDebounceClickListener {
            // On API 33+ the request is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
            // MANAGE_EXTERNAL_STORAGE. On API 30–32 it is WRITE_EXTERNAL_STORAGE plus
            // MANAGE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            val requested = permissions.plus(permission)
            // The picker opens only if every requested permission is granted. A partial grant does
            // nothing.
            XXPermissions.with(this).permission(requested).request { _, allGranted ->
                if (allGranted) chooseImage()
            }
        }
        binding.btnClearImg.setOnDebounceClickListener {
            binding.ivOriImage.setImageResource(R.drawable.ic_video_img_empty)
            filePath = ""
            // Dropping "url" leaves both image sources empty, so create then asks for a picture.
            arguments?.remove("url")
        }
        binding.btnClear.setOnDebounceClickListener {
            binding.etContent.setText("")
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                binding.tvTextNum.text = p0?.length.toString()
            }
        })
        styleAdapter.setOnItemClickListener { _, _, pos ->
            if (pos < 0 || pos >= styleAdapter.data.size) return@setOnItemClickListener
            // Keeps a single selection: the old selected item is cleared and redrawn, then the new
            // one is set. Tapping the already selected item returns early without any redraw.
            val select = styleAdapter.data.firstOrNull {
                it.isSelect == true
            }
            select?.let {
                val oldPos = styleAdapter.data.indexOf(it)
                if (oldPos == pos) return@setOnItemClickListener
                styleAdapter.data[oldPos].isSelect = false
                styleAdapter.notifyItemChanged(oldPos)
            }
            styleAdapter.data[pos].isSelect = true
            styleAdapter.notifyItemChanged(pos)
        }
        binding.btnToVideoRecord.setOnDebounceClickListener {
            GenerateVideoRecordActivity.startActivity(requireContext())
        }
        binding.btnCreateVideo.setOnDebounceClickListener {
            if (filePath.isEmpty() && url.isEmpty()) {
                showShort("请选择先图片")
                return@setOnDebounceClickListener
            }
            // In review mode a consent dialog is shown first, and createVideo runs only from its
            // confirm callback.
            if (SPUtil.isReviewModel(requireContext())) {
                ConformDialog(
                    "温馨提示",
                    "若照片中包含人脸等隐私信息，请确保已获得本人授权同意"
                ) {
                    createVideo()
                }.show(childFragmentManager)
            } else {
                createVideo()
            }
        }
    }

    private fun createVideo() {
        // Declared as var because the style suffix may be appended below.
        var content = binding.etContent.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            // The input's hint text doubles as the "enter a prompt" message.
            showShort(binding.etContent.hint.toString())
            return
        }
        val style = styleAdapter.data.firstOrNull { it.isSelect == true }
        if (style == null) {
            showShort("请选择风格")
            return
        }
        if (style.styleType != "bxfg") {
            // For example, prompt "a cat" with style name X becomes "a cat,使用X风格" before it is
            // sent.
            content += ",使用" + style.styleName + "风格"
        }
        // Gating applies when the fragment needs VIP or the style is marked member-only, and only
        // for non-members. The dialog offers a purchase or lets generateVideo run anyway through
        // its second callback, and the analytics event records that the dialog was shown.
        if (needVip || (style.isMember != null && style.isMember == 1)) {
            if (!SPUtil.isMember()) {
                VideoWaitingDialog({
                    BuyVipScoreV2Activity.startActivity(
                        context,
                        from = "图生视频-" + style.styleName
                    )
                }, {
                    generateVideo(content)
                }).show(childFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "图生视频-" + style.styleName))
                return
            }
        }
        generateVideo(content)
    }

    private fun generateVideo(content: String) {
        lifecycleScope.launch {
            showLoading("处理中...")
            // Both image sources are passed, and the view model receives whichever is non-empty or
            // both.
            val response = mViewModel.generateVideo(content, filePath, url)
            if (response != null && response.isSuccess) {
                binding.sucGroup.visibility = View.VISIBLE
            } else if (response != null && response.code == 402) {
                BuyScoreDialog {
                    BuyVipScoreV2Activity.startActivity(
                        context,
                        true,
                        "图生视频_积分不足"
                    )
                }.show(childFragmentManager)
            } else {
                showShort("视频生成失败，请稍候重试")
            }
            // Reached after each of the three branches, so the loading indicator is hidden
            // whatever the response.
            hideLoading()
        }
    }

    /**
     * Maps a known style dictValue to its thumbnail drawable. Null or any unknown value gives 0.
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

    private fun chooseImage() {
        PictureSelector.create(this@Image2VideoFragment)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        val media = result[0]
                        // If the real path can't be resolved, filePath is empty and create asks
                        // for a picture again.
                        filePath = media.getRealLocalPath() ?: ""
                        // The picked file replaces any passed-in url, so from now on only filePath
                        // identifies the image.
                        arguments?.remove("url")
                        // Called even when filePath is empty, that is, when the real path could
                        // not be resolved.
                        binding.ivOriImage.loadImage(filePath)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    companion object {
        /**
         * Packs the three values into the arguments bundle read by needVip, simpleText and url.
         * Empty defaults mean no starting prompt and no preset image.
         */
        fun getInstance(needVip: Boolean, simpleText: String = "", url: String = ""): Image2VideoFragment {
            return Image2VideoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("needVip", needVip)
                    putString("simpleText", simpleText)
                    putString("url", url)
                }
            }
        }
    }
}
