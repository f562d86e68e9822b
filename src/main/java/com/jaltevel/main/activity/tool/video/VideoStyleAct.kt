/*
 * Screen that turns a user-picked local video into a styled video through VideoViewModel. The flow
 * is: styles load into a four-column grid with the first one preselected, the user picks one video
 * after a permission check, and the create button starts generation. Before generating, it checks
 * membership when the entry was opened with needVip or the chosen style is members-only. The
 * chosen path in videoPath and the single selected flag in styleAdapter's data are the shared
 * state that the create button reads. A successful result is saved as a local record, and a 402
 * response leads to the score purchase screen.
 */
package com.jaltevel.main.activity.tool.video

import android.Manifest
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
import com.jaltevel.main.activity.user.VideoStyleRecordListActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.bean.VideoLocalRecord
import com.jaltevel.main.databinding.ActVideoStyleBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.VideoWaitingDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadVideoCover
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

class VideoStyleAct : BaseViewBindingAct<ActVideoStyleBinding>() {

    companion object {
        /**
         * Puts the needVip extra that the lazy needVip field reads back when the screen is
         * created.
         */
        fun startActivity(context: Context, needVip: Boolean) {
            ActivityUtils.startActivity(Intent(context, VideoStyleAct::class.java).apply {
                putExtra("needVip", needVip)
            })
        }
    }

    private val mViewModel: VideoViewModel by viewModels()
    private val configViewModel by viewModels<ConfigViewModel>()
    /**
     * Read once on first access, and false when the extra is missing. When true, every style goes
     * through the membership check, not just members-only ones.
     */
    private val needVip by lazy {
        intent?.getBooleanExtra("needVip", false) ?: false
    }
    /**
     * Stays empty until a video is picked, and the create button refuses to run while it is blank.
     */
    private var videoPath = ""
    private val styleAdapter by lazy {
        ImageStyleAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActVideoStyleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView attaches the layout manager and adapter before initData's coroutine fills the
        // adapter.
        initView()
        initData()
        initListener()

    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.titleBar.setOnSettingsListener { showReportDialog() }
        binding.ivChooseVideo.setOnDebounceClickListener {
            // The permissions requested are the result of the run block: on API 33 and above that
            // is READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and below it is WRITE_EXTERNAL_STORAGE.
            // The picker opens only when all of them are granted.
            XXPermissions.with(this).permission(
                arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                ).run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }
            ).request { permissions, allGranted ->
                if (allGranted) {
                    chooseVideo()
                }
            }
        }

        binding.btnChangeVideo.setOnDebounceClickListener {
            // Same permission request as the empty-state picker, so the user can replace a video
            // already chosen.
            XXPermissions.with(this).permission(
                arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                ).run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }
            ).request { permissions, allGranted ->
                if (allGranted) {
                    chooseVideo()
                }
            }
        }

        // Keeps at most one style selected. For example, with item 0 selected, tapping item 2
        // clears and refreshes row 0, then selects and refreshes row 2. Tapping item 0 again
        // returns early with nothing changed, and if nothing was selected the tapped item is
        // simply selected.
        styleAdapter.setOnItemClickListener { adapter, view, i ->
            if (i >= 0 && i < styleAdapter.data.size) {
                styleAdapter.data.firstOrNull { it.isSelect == true }?.let {
                    val indexOf = styleAdapter.data.indexOf(it)
                    if (indexOf == i) {
                        return@setOnItemClickListener
                    }
                    styleAdapter.data[indexOf].isSelect = false
                    styleAdapter.notifyItemChanged(indexOf)
                }
                styleAdapter.data[i].isSelect = true
                styleAdapter.notifyItemChanged(i)
            }
        }

        binding.btnCreate.setOnDebounceClickListener {
            if (videoPath.isBlank()) {
                showShort("请选择视频")
                return@setOnDebounceClickListener
            }
            // Null when the list failed to load or is empty.
            val selectStyle = styleAdapter.data.firstOrNull { it.isSelect == true }
            // Members-only styles (or a VIP-only entry) require membership before generating
            if (needVip || selectStyle?.isMember == 1) {
                // Members skip the dialog and generate right away.
                if (SPUtil.isMember()) {
                    generateVideo(selectStyle)
                    return@setOnDebounceClickListener
                }
                // The dialog gets two callbacks: one opens the purchase screen tagged with the
                // style name as its source, and the other still calls generateVideo. The analytics
                // event below is logged each time this dialog is shown.
                VideoWaitingDialog(
                    {
                        BuyVipScoreV2Activity.startActivity(
                            this,
                            showScoreFirst = false,
                            "视频转动漫-${selectStyle?.styleName}"
                        )
                    }
                ) {
                    generateVideo(selectStyle)
                }.show(supportFragmentManager)
                UMEvent.doStatistics(
                    "event_pay_dialog_show",
                    mutableMapOf("from" to "视频转动漫-${selectStyle?.styleName}")
                )
            } else {
                // Free styles on a non-VIP entry generate with no membership check.
                generateVideo(selectStyle)
            }
        }

        binding.btnToVideoRecord.setOnDebounceClickListener {
            VideoStyleRecordListActivity.startActivity(this)
        }
    }

    private fun generateVideo(selectStyle: ImageStyleBean?) {
        // Runs in lifecycleScope, so the request and the UI updates after it are tied to this
        // activity's lifecycle.
        lifecycleScope.launch {
            showLoading("处理中...")
            val res = mViewModel.videoStyle(
                videoPath,
                parseInt(selectStyle?.styleType)
            )
            if (res != null && res.isSuccess()) {
                // The response data is stored in both of the first two record fields, together
                // with the source path, style type and the current time.
                SPUtil.saveVideoStyleResult(
                    VideoLocalRecord(
                        res.data, res.data, videoPath, selectStyle?.styleType, System.currentTimeMillis()
                    )
                )
                binding.sucGroup.visibility = View.VISIBLE
            } else if (res != null && res.code == 402) {
                BuyScoreDialog {
                    BuyVipScoreV2Activity.startActivity(
                        this@VideoStyleAct,
                        showScoreFirst = true, "视频转动漫_积分不足"
                    )
                }.show(supportFragmentManager)
            } else {
                showShort("视频生成失败，请稍候重试")
            }
            // Reached after whichever of the three branches ran, so the loading indicator closes
            // on success, 402 and other failures alike.
            hideLoading()
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // The button label shows a fixed cost of 150 points, whatever style is later chosen.
            binding.btnCreate.text = "${getString(R.string.experience_now)}(积分-150)"
            // A null response or one that is not successful leaves the adapter unchanged, so no
            // style is shown or selectable.
            mViewModel.getVideoStyleList()?.run {
                if (isSuccess()) {
                    // Each server item becomes an unselected ImageStyleBean that carries its
                    // label, class, value and member flag, with a fixed 0 in the third slot.
                    mutableListOf<ImageStyleBean>().apply {
                        data.forEach { item ->
                            add(
                                ImageStyleBean(
                                    item.dictLabel,
                                    item.listClass,
                                    0,
                                    item.dictValue,
                                    false,
                                    item.isMember
                                )
                            )
                        }
                        // Preselects the first style so that create has a style without any tap.
                        if (isNotEmpty()) {
                            get(0).isSelect = true
                        }
                    }.let {
                        styleAdapter.setNewData(it)
                    }
                }
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false)
            .init()
        // Four columns in the style grid.
        binding.rvStyle.layoutManager = GridLayoutManager(this, 4)
        binding.rvStyle.adapter = styleAdapter
    }

    private fun chooseVideo() {
        // Opens the gallery for videos only, with no camera entry and one selection at most. The
        // selector's size and 30-second duration filters limit which videos can be picked.
        PictureSelector.create(this)
            .openGallery(MediaType.VIDEO)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .setFilterMaxFileSize(50 * 1024L)
            .setFilterVideoMaxSecond(30)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result changes nothing.
                    if (result.isNotEmpty()) {
                        val media = result[0]
                        // orEmpty turns an unresolved path into "", which the create button then
                        // treats as no video chosen. The player below is still shown in that case.
                        videoPath = media.getRealLocalPath().orEmpty()
                        // Swaps the picker placeholder for the player, which is set up with the
                        // path and an empty title before its poster is loaded from the same file.
                        binding.ivChooseVideo.visibility = View.GONE
                        binding.jzvdStd.visibility = View.VISIBLE
                        binding.jzvdStd.setUp(videoPath, "")
                        loadVideoCover(binding.jzvdStd.posterImageView, videoPath)
                    }
                }

                // Cancelling keeps any earlier choice and its player state.
                override fun onCancel() {
                }
            })
    }
}
