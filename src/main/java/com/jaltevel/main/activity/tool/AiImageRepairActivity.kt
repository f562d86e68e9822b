/*
 * Shows a vertical list of image-repair tools built from the "imgRepair" config and sends a picked
 * image to AiImageRepairNextActivity. onCreate runs initView, initData and initEvent in that
 * order, so the adapter is attached to the list before the config data fills it. When a card is
 * tapped, the storage and media permissions for the device's Android version are requested. Once
 * all are granted, a one-image gallery picker opens. The chosen image's local path and lowercased
 * MIME type then go, with that card's bean, to AiImageRepairNextActivity.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiImageRepairBean
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.databinding.ActAiImageRepairBinding
import com.jaltevel.main.rvAdapter.tools.AiImageRepairAdapter
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

/**
 * AI图片修复界面
 */
class AiImageRepairActivity : BaseViewBindingAct<ActAiImageRepairBinding>() {

    private val viewModel by viewModels<ConfigViewModel>()
    private val needVip by lazy {
        intent?.getBooleanExtra("needVip", false) ?: false
    }

    /**
     * Falls back to the default title when the launching intent carries no "title" extra.
     */
    private val pageTitle by lazy {
        intent?.getStringExtra("title") ?: "AI图片修复"
    }

    /**
     * The extra keys written here must match the keys read lazily by needVip and pageTitle.
     */
    companion object {
        /**
         * 传入是否需要会员解锁
         */
        fun startActivity(context: Context, needVip: Boolean, title: String) {
            val intent = Intent(context, AiImageRepairActivity::class.java)
            intent.putExtra("needVip", needVip)
            intent.putExtra("title", title)
            ActivityUtils.startActivity(intent)
        }
    }

    private val aiImageRepairAdapter by lazy {
        AiImageRepairAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiImageRepairBinding {
        return ActAiImageRepairBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        binding.titleBar.setText(pageTitle)
        binding.rvImage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvImage.adapter = aiImageRepairAdapter
        // The bounds check keeps a stale or out-of-range position from indexing past the adapter
        // data.
        aiImageRepairAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < aiImageRepairAdapter.data.size) {
                val imageRepairBean = aiImageRepairAdapter.data[position]
                // From Android 11 (R) on, all-files access is requested; earlier versions ask for
                // plain write access.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Permission.MANAGE_EXTERNAL_STORAGE
                } else {
                    Permission.WRITE_EXTERNAL_STORAGE
                }
                // Android 13 split read access into per-media permissions, so images and video are
                // requested separately there.
                val readExternalStoragePer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //安卓13及以上
                    arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
                } else {
                    arrayOf(Permission.READ_EXTERNAL_STORAGE);
                }
                // On Android 13 this gives READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
                // MANAGE_EXTERNAL_STORAGE. On Android 9 it gives READ_EXTERNAL_STORAGE and
                // WRITE_EXTERNAL_STORAGE.
                val requestPermissions = readExternalStoragePer.plus(permission)
                // The picker opens only when every requested permission is granted; a partial
                // grant does nothing.
                XXPermissions.with(this).permission(requestPermissions).request { _, allGranted ->
                    if (allGranted) {
                        //选择图片
                        chooseImage(imageRepairBean)
                    }
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // A null result or an unsuccessful one leaves the list as it was, which is empty on
            // first load.
            val res = viewModel.getConfig("imgRepair")
            res?.let {
                if (it.isSuccess) {
                    val list = mutableListOf<AiImageRepairBean>()
                    // Each config item's dictValue is used three times: as the jump type, and as
                    // the key for the icon and the description. listClass becomes the animated
                    // preview URL.
                    it.data.forEach { item ->
                        val aiImageRepairBean = AiImageRepairBean(
                            id = item.id,
                            gifUrl = item.listClass,
                            resId = getDrawableRes(item),
                            jumpType = item.dictValue,
                            title = item.dictLabel,
                            desc = getDesc(item),
                            isMember = item.isMember
                        )
                        list.add(aiImageRepairBean)
                    }
                    // Replaces the adapter's whole data set, so items from any earlier load are
                    // dropped.
                    aiImageRepairAdapter.setNewData(list)
                }
            }
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }
    }

    /**
     * Any dictValue outside the four known tool keys gets an empty description.
     */
    private fun getDesc(item: ConfigListItem): String {
        return when (item.dictValue) {
            "tpgqxf" -> "AI智能修复重建高清图像"
            "tpss" -> "智能上色，黑白照片变彩色"
            "rxdmh" -> "生成具有艺术美感漫画风"
            "tpfgh" -> "AI一键实现照片风格化，支持多种风格"
            else -> ""
        }
    }

    /**
     * Unknown dictValue values get 0, meaning no drawable resource.
     */
    private fun getDrawableRes(item: ConfigListItem): Int {
        return when (item.dictValue) {
            "tpgqxf" -> R.drawable.ic_pic_repair
            "tpss" -> R.drawable.ic_pic_to_colorful
            "rxdmh" -> R.drawable.ic_pic_to_anime
            "tpfgh" -> R.drawable.ic_pic_style_sample
            else -> 0
        }
    }

    /**
     * The picker shows images only, hides the camera entry and allows a single selection.
     */
    private fun chooseImage(imageRepairBean: AiImageRepairBean) {
        //选择图片
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result is ignored; otherwise only the first item is used, since at
                    // most one can be chosen.
                    if (result.isNotEmpty()) {
                        val image = result[0]
                        //图片
                        val realPath = image.getRealLocalPath()
                        // A null real path is passed on as an empty string rather than stopping
                        // the flow.
                        jumpToNextAct(imageRepairBean, realPath ?: "", image.mimeType)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The MIME type is lowercased, for example "IMAGE/JPEG" becomes "image/jpeg"; a null type
     * stays null.
     */
    private fun jumpToNextAct(imageRepairBean: AiImageRepairBean, imagePath: String, mimeType: String?) {
        AiImageRepairNextActivity.startActivity(
            this,
            imageRepairBean,
            imagePath,
            mimeType?.lowercase()
        )
    }

}
