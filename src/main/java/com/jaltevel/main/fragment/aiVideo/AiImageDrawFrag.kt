/*
 * Shows a vertical list of AI image tools built from the AiClassInfo items passed in the fragment
 * arguments. Tapping an item requests media-read permission, opens a gallery picker for a single
 * image, and then starts the activity that matches the item's jumpType. getInstance stores the
 * list as a parcelable array under "children". initData reads that array back, turns each entry
 * into an AiImageRepairBean with text from getDesc, and fills the shared adapter that initView
 * attached.
 */
package com.jaltevel.main.fragment.aiVideo

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.main.activity.tool.AiImageRepairNextActivity
import com.jaltevel.main.activity.tool.AiPhotographyActivity
import com.jaltevel.main.activity.tool.GenerateAvatarActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.databinding.FragAiImageDrawBinding
import com.jaltevel.main.rvAdapter.tools.AiImageRepairAdapter
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.R
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import java.util.Locale

class AiImageDrawFrag : BaseViewBindingFragment<FragAiImageDrawBinding>() {

    /**
     * Read lazily from the arguments on first access. It is null when there are no arguments or no
     * "children" key, and its elements are typed as Parcelable, so initData casts each one back.
     */
    private val children by lazy { arguments?.getParcelableArray("children")?.toMutableList() }

    /**
     * This single adapter instance is shared: initView attaches it and reads its data on click,
     * and initData fills it.
     */
    private val aiImageRepairAdapter by lazy { AiImageRepairAdapter() }
    override fun createViewBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): FragAiImageDrawBinding {
        return FragAiImageDrawBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        /**
         * A null list stores a null array, so children is null and the tool list stays empty.
         */
        fun getInstance(
            children: List<AiClassInfo>?
        ): AiImageDrawFrag {
            return AiImageDrawFrag().apply {
                arguments = Bundle().apply {
                    putParcelableArray("children", children?.toTypedArray())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvImage.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvImage.adapter = aiImageRepairAdapter
        // The range check drops positions that no longer match the adapter data, such as a
        // negative position, before indexing into it.
        aiImageRepairAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= aiImageRepairAdapter.data.size) return@setOnItemClickListener
            val imageRepairBean = aiImageRepairAdapter.data[position]
            // Devices on API level 30 (R) and above get MANAGE_EXTERNAL_STORAGE; older ones get
            // WRITE_EXTERNAL_STORAGE.
            val writePer = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Manifest.permission.MANAGE_EXTERNAL_STORAGE
                else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            val readPer = when {
                // From API level 33 (TIRAMISU) the granular image and video permissions apply;
                // older versions fall back to READ_EXTERNAL_STORAGE.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            val readWritePer = readPer + writePer
            // Only readPer is requested here. The picker opens only when every requested
            // permission is granted, and a denial simply leaves the user on the list.
            XXPermissions.with(this)
                .permission(readPer)
                .request { _, allGranted ->
                    if (allGranted) {
                        chooseImage(imageRepairBean!!)
                    }
                }
        }
    }

    private fun initData() {
        val list = mutableListOf<AiImageRepairBean>()
        // An entry that is not an AiClassInfo still adds a bean, because the safe cast yields
        // null. Every field then becomes null, and getDesc(null) returns "".
        children?.forEach {
            val classInfo = it as? AiClassInfo
            list += AiImageRepairBean(
                classInfo?.id, classInfo?.listClass, R.drawable.ps_ic_placeholder, classInfo?.dictValue, classInfo?.dictLabel,
                getDesc(classInfo), classInfo?.isMember, classInfo?.cssClass
            )
        }
        // Replaces whatever the adapter held with the freshly built list.
        aiImageRepairAdapter.setNewData(list)
    }

    /**
     * Maps a dictValue code to fixed description text, and several codes share the same text. A
     * null or unknown code gives an empty string.
     */
    private fun getDesc(classInfo: AiClassInfo?): String {
        return when (classInfo?.dictValue) {
            "tpss" -> "智能上色，黑白照片变彩色"
            "tpxf" -> "AI智能修复重建高清图像"
            "rxdmh" -> "生成具有艺术美感漫画风"
            "tpfgh" -> "AI一键实现照片风格化，支持多种风格"
            "hbss" -> "智能上色，黑白照片变彩色"
            "imageComic" -> "生成具有艺术美感漫画风"
            "imgStyle" -> "AI一键实现照片风格化，支持多种风格"
            "GenerateAvatar" -> "创意无限，个性随心换"
            "tpgqxf" -> "AI智能修复重建高清图像"
            else -> ""
        }
    }

    /**
     * Maps four dictValue codes to local drawable ids and returns 0 for any other code or null.
     */
    private fun getDrawableRes(configListItem: AiClassInfo?): Int {
        return when (configListItem?.dictValue) {
            "tpss" -> com.jaltevel.main.R.drawable.ic_pic_to_colorful
            "tpgqxf" -> com.jaltevel.main.R.drawable.ic_pic_repair
            "rxdmh" -> com.jaltevel.main.R.drawable.ic_pic_to_anime
            "tpfgh" -> com.jaltevel.main.R.drawable.ic_pic_style_sample
            else -> 0
        }
    }

    /**
     * Opens the gallery for images only, with the camera entry hidden and at most one selection.
     * The chosen file is then routed by jumpType.
     */
    private fun chooseImage(imageRepairBean: AiImageRepairBean) {
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE) //图片
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    val data = result
                    // An empty result returns without starting any screen.
                    if (data.isNullOrEmpty()) return
                    val selectedImage = data[0]
                    // The resolved path may be null, and every branch below passes "" in that
                    // case.
                    val imagePath = selectedImage.getRealLocalPath()
                    when (imageRepairBean.jumpType) {
                        "portrait_url_template" -> {
                            // "portrait_url_template" and "aixz" both open AiPhotographyActivity.
                            // Only this branch passes an explicit false as the extra argument,
                            // while "aixz" relies on the default.
                            AiPhotographyActivity.startAct(
                                requireContext(),
                                imageRepairBean,
                                imagePath ?: "",
                                selectedImage.mimeType,
                                false
                            )
                        }
                        "aixz" -> {
                            AiPhotographyActivity.startAct(
                                requireContext(),
                                imageRepairBean,
                                imagePath ?: "",
                                selectedImage.mimeType
                            )
                        }
                        "GenerateAvatar" -> {
                            GenerateAvatarActivity.startAct(
                                requireContext(),
                                imageRepairBean,
                                imagePath ?: "",
                                selectedImage.mimeType
                            )
                        }
                        else -> {
                            // Any other jumpType, including null, goes to the generic repair
                            // screen.
                            jumpToNextAct(imageRepairBean, imagePath ?: "", selectedImage.mimeType)
                        }
                    }
                }

                // Cancelling the picker does nothing, so the list stays as it was.
                override fun onCancel() {
                }
            })
    }

    /**
     * 跳转到下一个处理界面
     */
    private fun jumpToNextAct(
        imageRepairBean: AiImageRepairBean,
        imagePath: String,
        mimeType:String?
    ) {
        // The MIME type is lowercased with Locale.ROOT, so "IMAGE/JPEG" becomes "image/jpeg"
        // whatever the device locale is. A null type stays null.
        AiImageRepairNextActivity.startActivity(
            requireContext(),
            imageRepairBean,
            imagePath,
            mimeType?.lowercase(Locale.ROOT)
        )
    }

    private fun initListener() {

    }
}
