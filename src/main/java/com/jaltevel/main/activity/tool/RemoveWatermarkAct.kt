/*
 * Extracts watermark-free media from a pasted share link, in video mode or image-set mode as the
 * launching intent chooses. The intent extras set the mode, the input hint and whether membership
 * is required. onCreate lays out the views for the chosen mode, fills the supported-platform tip
 * from remote config, and wires the buttons. The extract button checks the link against that same
 * config, then the top-level removeWatermark suspend function calls the view model and writes its
 * result into takeVideoMaterial, imageCutList and resultAdapter. The copy, select and save buttons
 * read that result, and clipboard text is pasted into the input whenever the window regains focus.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.RemoveWatermarkResult
import com.jaltevel.main.bean.WatermarkVideo
import com.jaltevel.main.databinding.ActRemoveWatermarkBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.tools.RemoveWatermarkResultAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.setSelectionEnd
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.downloadImage
import com.jaltevel.main.utils.image.downloadVideo
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.RemoveWatermarkViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 一键去水印
 */
class RemoveWatermarkAct : BaseViewBindingAct<ActRemoveWatermarkBinding>() {

    /**
     * Not private because removeWatermark, outside the class, calls its parse methods.
     */
    val viewModel: RemoveWatermarkViewModel by viewModels()
    private val configViewModel by viewModels<ConfigViewModel>()
    /**
     * Set only by removeWatermark in video mode and null until then, so the copy and save buttons
     * read it with safe calls.
     */
    var takeVideoMaterial: WatermarkVideo? = null
    /**
     * Replaced on each image-mode extraction; resultAdapter's items are built from it.
     */
    var imageCutList: MutableList<String> = mutableListOf()

    private val description by lazy { intent?.getStringExtra("description") }
    /**
     * Falls back to TYPE_VIDEO when the extra is missing; any other value means image mode,
     * because initView and removeWatermark only test equality with TYPE_VIDEO.
     */
    val type by lazy { intent?.getIntExtra("type", TYPE_VIDEO) ?: TYPE_VIDEO }
    private val needVip by lazy { intent?.getBooleanExtra("needVip", false) ?: false }
    val resultAdapter by lazy { RemoveWatermarkResultAdapter() }

    /**
     * The last clipboard text pasted by onWindowFocusChanged, so the same text is not pasted again
     * even after the user clears the input.
     */
    private var oldUrl = ""

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_IMG = 2

        /**
         * The three extras written here are the only inputs the lazy properties above read; type
         * should be TYPE_VIDEO or TYPE_IMG.
         */
        fun startActivity(context: Context, description: String?, type: Int, needVip: Boolean) {
            val intent = Intent(context, RemoveWatermarkAct::class.java).apply {
                putExtra("description", description)
                putExtra("type", type)
                putExtra("needVip", needVip)
            }
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActRemoveWatermarkBinding =
        ActRemoveWatermarkBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).keyboardEnable(true)
            .statusBarDarkFont(false).init()
        // initView must run before initEvent, which registers listeners on the adapter and views
        // it configures.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // With GAP_HANDLING_NONE the manager does not fix gaps by itself, so the scroll listener
        // below calls invalidateSpanAssignments on every scroll state change to reassign items of
        // differing heights to columns.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }

        binding.apply {
            etUrl.hint = description
            rvResult.layoutManager = staggeredGridLayoutManager
            // No item animator, so toggling a selection with notifyItemChanged redraws the cell
            // without a change animation.
            rvResult.itemAnimator = null
            rvResult.adapter = resultAdapter

            val watermarkScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    staggeredGridLayoutManager.invalidateSpanAssignments()
                }
            }
            rvResult.addOnScrollListener(watermarkScrollListener)
        }

        if (type == TYPE_VIDEO) {
            setVideoViews()
        } else {
            setImageViews()
        }
    }

    private fun initData() {
        //获取能提取的平台列表
        lifecycleScope.launch {
            // A failed, empty or null config ends the coroutine and leaves the tip as the layout
            // defines it.
            val dictLabelList =
                configViewModel.getConfig("qsyzcpt")?.takeIf { it.isSuccess() && !it.data.isNullOrEmpty() }?.data
                    ?: return@launch
            // Uses the default ", " separator and turns null labels into empty strings, so labels
            // [A, null] give "A, "; the string can only be empty when the single label is null or
            // empty.
            val platformStr= dictLabelList.joinToString(transform = {
                it.dictLabel?:""
            })
            if (platformStr.isEmpty()) {
                binding.tvPlatformTips.visibility = View.GONE
            } else {
                SpanUtils.with(binding.tvPlatformTips)
                    .append("温馨提示:\n目前仅支持以下平台").setForegroundColor(
                        ContextCompat.getColor(
                            this@RemoveWatermarkAct,
                            R.color.color_333333
                        )
                    ).setFontSize(12, true)
                    .append(platformStr).setForegroundColor(
                        ContextCompat.getColor(
                            this@RemoveWatermarkAct,
                            R.color.color_4f7fff
                        )
                    ).setFontSize(12, true).create()
            }
        }
    }

    private fun initEvent() {
        binding.apply {
            titleBar.setOnBackListener {
                onBackPressed()
            }
            etUrl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear button is shown only while the input holds non-blank text, and
                    // clearing it runs this watcher again to hide it.
                    btnClear.visibility = if (text?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
            btnClear.setOnDebounceClickListener {
                binding.etUrl.setText("")
            }
            btnTakeMaterial.setOnDebounceClickListener {
                // The link is trimmed before it is validated and sent.
                val inputUrl = binding.etUrl.text?.trim()?.toString()
                if (inputUrl.isNullOrEmpty()) {
                    showShort(getString(R.string.remove_watermark_tips))
                    return@setOnDebounceClickListener
                }

                KeyboardUtils.hideSoftInput(binding.etUrl)

                // The membership gate runs before loading is shown, so a non-member sees the
                // purchase dialog and the statistics event, and no request is made.
                if (needVip && !SPUtil.isMember()) {
                    BuyVipDialog(
                        openVipListener = {
                            BuyVipScoreV2Activity.startActivity(
                                this@RemoveWatermarkAct,
                                from = "AI改写文案"
                            )
                        }).show(supportFragmentManager)
                    UMEvent.doStatistics(
                        "event_pay_dialog_show",
                        mutableMapOf("from" to "AI改写文案")
                    )
                    return@setOnDebounceClickListener
                }

                // Every path inside the coroutine ends this loading: the reject branch hides it
                // directly and removeWatermark hides it once the request returns.
                showLoading("${getString(R.string.take_material)}...")
                lifecycleScope.launch {
                    // The config is fetched again on each click, not taken from initData; labels
                    // that are null or empty are dropped.
                    val platformList= configViewModel.getConfig("qsyzcpt")?.takeIf { it.isSuccess() && !it.data.isNullOrEmpty() }?.data?.mapNotNull { it.dictLabel?.takeIf { label -> label.isNotEmpty() } }
                    // Rejected when the config is unavailable, when the link contains the one
                    // excluded host string, or when it contains none of the labels; the match is
                    // by substring, so a label "abc" accepts any link containing "abc".
                    if (platformList==null || inputUrl.contains("iesdouyin.com") ||!platformList.any { item -> inputUrl.contains(item) }){
                        hideLoading()
                        showShort("请查看温馨提示，确保是支持的平台")
                        return@launch
                    }
                    removeWatermark(this@RemoveWatermarkAct, inputUrl)
                }
            }
            btnCopyUrl.setOnClickListener {
                // Copies the resource URL of the last successful video extraction.
                ClipboardUtils.copyText(takeVideoMaterial?.resourceUrl)
                showShort(getString(R.string.copy_suc))
            }
            resultAdapter.setOnItemClickListener { _, _, i ->
                if (i in 0..<resultAdapter.data.size) {
                    resultAdapter.data[i].isSelected = !resultAdapter.data[i].isSelected
                    resultAdapter.notifyItemChanged(i)
                }
            }
            btnSelectAll.setOnClickListener {
                // The first unselected item; null means every item is selected, or the list is
                // empty, and either case takes the deselect branch. For example, with 3 items of
                // which 2 are selected, all 3 become selected and the box shows checked.
                val selectAll = resultAdapter.data.firstOrNull { !it.isSelected }
                if (selectAll == null) {
                    resultAdapter.data.forEach { it.isSelected = false }
                    binding.ivSelect.setBackgroundResource(R.mipmap.box_unchecked)
                } else {
                    resultAdapter.data.forEach { it.isSelected = true }
                    binding.ivSelect.setBackgroundResource(R.mipmap.box_checked)
                }
                resultAdapter.notifyDataSetChanged()
            }
            btnSave.setOnClickListener {
                // The mode is told apart by rvResult's visibility, which setVideoViews and
                // setImageViews set once in initView.
                if (binding.rvResult.visibility == View.VISIBLE) {
                    // Null image URLs are passed on as empty strings.
                    val selectedList = resultAdapter.data.filter { it.isSelected }.map { it.imageUrl ?: "" }
                    if (selectedList.isEmpty()) {
                        showShort("请先选中需要下载的图片")
                        return@setOnClickListener
                    }
                    downloadImage(this@RemoveWatermarkAct, selectedList)
                } else {
                    // Empty before any video extraction, or when the backend returned no resource
                    // URL.
                    if (takeVideoMaterial?.resourceUrl.isNullOrEmpty()) {
                        showShort("没有获取到可以下载的内容")
                        return@setOnClickListener
                    }
                    downloadVideo(this@RemoveWatermarkAct, takeVideoMaterial?.resourceUrl ?: "")
                }
            }
        }
    }

    /**
     * Video mode: the player, copy button and tips are shown, and the image grid and select-all
     * group are hidden.
     */
    fun setVideoViews() {
        binding.rvResult.visibility = View.GONE
        binding.groupSelectAll.visibility = View.GONE
        binding.btnCopyUrl.visibility = View.VISIBLE
        binding.tvTips.visibility = View.VISIBLE
        binding.titleBar.setText("短视频素材提取")
        binding.btnSave.setText(getString(R.string.save_video))
        binding.jzVideo.visibility = View.VISIBLE
    }

    /**
     * Image mode leaves the player's visibility as the layout defines it.
     */
    fun setImageViews() {
        binding.rvResult.visibility = View.VISIBLE
        binding.groupSelectAll.visibility = View.VISIBLE
        binding.tvTips.visibility = View.GONE
        binding.btnCopyUrl.visibility = View.GONE
        binding.titleBar.setText("图集素材提取")
        binding.btnSave.setText(getString(R.string.save_pic))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player when the screen is destroyed, to match the resume and pause calls.
        JzvdStd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        JzvdStd.goOnPlayOnResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        //从后台切换到前台，黏贴链接到输入框
        if (hasFocus) {
            try {
                val clipboardText = ClipboardUtils.getText()
                // Text that already equals the input is not pasted again.
                if (!clipboardText.isNullOrEmpty() && clipboardText != binding.etUrl.text?.toString()) {
                    //去重，防止用户不是想要黏贴链接时一直黏贴
                    if (oldUrl != clipboardText) {
                        binding.etUrl.setText(clipboardText)
                        binding.etUrl.setSelectionEnd()
                        oldUrl = clipboardText.toString()
                    }
                }
                // The clipboard is cleared on every focus gain, whether or not its text was
                // pasted, so the same link is not offered again.
                ClipboardUtils.clear()
            } catch (e: Exception) {
                // Errors from clipboard access are logged and do not reach the caller.
                LogUtils.e(e.message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(binding.etUrl)
        JzvdStd.goOnPlayOnPause()
    }
}

/**
 * Resolves [url] through the backend: the clean video of a short-video link (played in jzVideo,
 * copied and saved from takeVideoMaterial), or the images of an image-set link (the result grid).
 * Ends the loading that the extract button started.
 */
suspend fun removeWatermark(act: RemoveWatermarkAct, url: String) {
    val video = act.type == RemoveWatermarkAct.TYPE_VIDEO
    // Both calls return the same wrapper, whose data holds a video for video mode and an image
    // list for image mode.
    val res = if (video) act.viewModel.videoParse(url) else act.viewModel.imageCut(url)
    // Loading is hidden before the result is checked, so it also ends on failure or a null
    // response.
    act.hideLoading()
    val result = res?.takeIf { it.isSuccess() }?.data
    if (result == null) {
        // The backend message is shown when present; the fallback text is used only when there is
        // no response at all.
        showShort(res?.msg ?: "提取失败")
        return
    }
    if (video) {
        act.takeVideoMaterial = result.video
        // An empty URL is set up when none came back, and the player is given an empty title.
        act.binding.jzVideo.setUp(result.video?.resourceUrl ?: "", "")
        if (result.video?.resourceUrl.isNullOrEmpty()) showShort("没有获取到可以下载的内容")
    } else {
        // A null image list becomes empty, and the adapter is given new items with no selection,
        // replacing the previous result.
        act.imageCutList = result.images.orEmpty().toMutableList()
        act.resultAdapter.setNewData(act.imageCutList.map { RemoveWatermarkResult(it) })
        if (act.imageCutList.isEmpty()) showShort("没有获取到可以下载的内容")
    }
}
