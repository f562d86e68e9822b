package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AudioAndVideoReq
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.databinding.ActShortVideoArticleBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.tools.ShortVideoArticleViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

/**
 * Runs in one of three modes, chosen from the launch extras: a local video, a local image, or a
 * typed link. Each mode gets back a list of text lines, which are joined and shown in the result
 * view, and that text can then be copied.
 */
class ShortVideoArticleActivity : BaseViewBindingAct<ActShortVideoArticleBinding>() {

    /**
     * Read once from the intent. When it is not empty it becomes the input hint, and that hint is
     * also the toast text shown when the user submits nothing.
     */
    private val description: String by lazy {
        intent?.getStringExtra("description").orEmpty()
    }

    /**
     * A non-empty value puts the screen in video mode. It is filled in onCreate and can later be
     * replaced by the picker through the clear button.
     */
    var localVideoPath = ""

    /**
     * A non-empty value selects image mode, but only when localVideoPath is empty, because every
     * branch checks the video path first.
     */
    var localImagePath = ""

    /**
     * When true, users who are not members get the purchase dialog instead of a request.
     */
    private val needVip: Boolean by lazy {
        intent?.getBooleanExtra("needVip", false) ?: false
    }

    companion object {
        /**
         * Passing a null description stores a null extra; the lazy reader turns it into an empty
         * string, so no hint is set.
         */
        fun startActivity(
            context: Context, description: String?,
            localVideoPath: String = "",
            localImagePath: String = "",
            needVip: Boolean
        ) {
            val intent = Intent(context, ShortVideoArticleActivity::class.java)
            intent.putExtra("description", description)
            intent.putExtra("localVideoPath", localVideoPath)
            intent.putExtra("localImagePath", localImagePath)
            intent.putExtra("needVip", needVip)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActShortVideoArticleBinding {
        return ActShortVideoArticleBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<ShortVideoArticleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are read here instead of lazily because the clear button can overwrite them later.
        localVideoPath = intent?.getStringExtra("localVideoPath").orEmpty()
        localImagePath = intent?.getStringExtra("localImagePath").orEmpty()
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .init()
        // The path fields must be loaded before initView, because initView picks the visible views
        // from them.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        if (description.isNotEmpty()) {
            binding.etUrl.hint = description;
        }
        // If both paths were passed in, only the video player is shown and the image path is
        // ignored.
        if (localVideoPath.isNotEmpty()) {
            binding.jzVideo.setUp(localVideoPath, "")
            binding.jzVideo.visibility = View.VISIBLE
            binding.ivLocal.visibility = View.GONE
            binding.etUrl.visibility = View.GONE
            // The same button picks a new file in the local modes and empties the input in link
            // mode, so its label follows the mode.
            binding.btnClear.text = getString(R.string.choose_local_video)
        } else if (localImagePath.isNotEmpty()) {
            binding.jzVideo.visibility = View.GONE
            binding.ivLocal.visibility = View.VISIBLE
            binding.etUrl.visibility = View.GONE
            loadImage(binding.ivLocal, localImagePath, 6f)
            binding.btnClear.text = getString(R.string.choose_local_image)
        } else {
            binding.jzVideo.visibility = View.GONE
            binding.ivLocal.visibility = View.GONE
            binding.etUrl.visibility = View.VISIBLE
            binding.btnClear.text = getString(R.string.clear)
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        // Reuses the mode chosen at launch: a new pick replaces the current path and refreshes its
        // preview, but never switches between video and image.
        binding.btnClear.setOnClickListener {
            if (localVideoPath.isNotEmpty()) {
                chooseFile(MediaType.VIDEO) {
                    localVideoPath = it
                    binding.jzVideo.setUp(localVideoPath, "")
                }
            } else if (localImagePath.isNotEmpty()) {
                chooseFile(MediaType.IMAGE) {
                    localImagePath = it
                    loadImage(binding.ivLocal, localImagePath, 6f)
                }
            } else {
                binding.etUrl.setText("")
            }
        }
        binding.btnGetArticle.setOnClickListener {
            val url = binding.etUrl.text?.toString()?.trim()
            // The typed link is checked only when neither local path is set. With empty input, the
            // current hint is shown as the message.
            if (url.isNullOrEmpty() && localVideoPath.isEmpty() && localImagePath.isEmpty()) {
                binding.etUrl.hint.toString().showShort()
                return@setOnClickListener
            }
            // This check runs before any loading or network call, and it records a statistics
            // event each time the dialog appears.
            if (needVip && !SPUtil.isMember()) {
                BuyVipDialog(openVipListener = {
                    BuyVipScoreV2Activity.startActivity(
                        this@ShortVideoArticleActivity,
                        from = "文案提取"
                    )
                }).show(supportFragmentManager)
                UMEvent.doStatistics(
                    "event_pay_dialog_show",
                    mutableMapOf("from" to "文案提取")
                )
                return@setOnClickListener
            }
            // Tied to the activity lifecycle, so the request is cancelled if the screen is
            // destroyed.
            lifecycleScope.launch {
                KeyboardUtils.hideSoftInput(binding.etUrl)
                showLoading(getString(R.string.get_article_ing))
                val resultTexts = if (localVideoPath.isNotEmpty()) {
                    viewModel.getLocalVideoArticle(localVideoPath)
                } else if (localImagePath.isNotEmpty()) {
                    // Each recognized line's words become one entry in the list. A null response
                    // gives an empty list with code 0 and an empty message.
                    val imageRes = viewModel.getLocalImageArticle(localImagePath)
                    val texts = ArrayList<String>()
                    imageRes?.data?.words_result?.forEach {
                        texts.add(it.words.orEmpty())
                    }
                    HttpRes(imageRes?.code ?: 0, "", texts)
                } else {
                    viewModel.getShortVideoArticle(AudioAndVideoReq("video", url))
                }
                LogUtils.d("resultTexts: " + GsonUtils.toJson(resultTexts))
                // A null result skips this branch and falls through, which leaves the result view
                // empty.
                if (resultTexts != null && !resultTexts.isSuccess()) {
                    hideLoading()
                    resultTexts.msg.showShort()
                    return@launch
                }
                hideLoading()
                // Each entry is followed by a newline; for example, ["a", "b"] gives "a\nb\n".
                val result = StringBuilder()
                resultTexts?.data?.forEach {
                    result.append(it).append("\n")
                }
                binding.tvResult.text = result
            }
        }
        binding.btnCopy.setOnClickListener {
            // Trimming is used only to test whether there is anything to copy; the untrimmed text
            // is what gets copied.
            val result = binding.tvResult.text?.toString()?.trim()
            if (!result.isNullOrEmpty()) {
                ClipboardUtils.copyText(binding.tvResult.text)
            } else {
                getString(R.string.string_get_article_null_tips).showShort()
            }
        }
    }

    private fun chooseFile(fileType: MediaType, onChooseSuc: (String) -> Unit) {
        // From API 33 the request is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
        // MANAGE_EXTERNAL_STORAGE. On API 30–32 it is WRITE_EXTERNAL_STORAGE plus
        // MANAGE_EXTERNAL_STORAGE, and below API 30 both entries are WRITE_EXTERNAL_STORAGE.
        val manageStorage =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Permission.MANAGE_EXTERNAL_STORAGE
            else Permission.WRITE_EXTERNAL_STORAGE
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
        }
        val requestPermissions = permissions.plus(manageStorage)
        XXPermissions.with(this)
            .permission(requestPermissions)
            .request { permissionList, isAllGranted ->
                if (isAllGranted) {
                    // The picker opens only when every requested permission is granted. A partial
                    // or full denial does nothing.
                    realChooseFile(fileType, onChooseSuc)
                }
            }
    }

    private fun realChooseFile(fileType: MediaType, onChooseSuc: (String) -> Unit) {
        // The gallery is filtered to the given media type, hides the camera entry and allows a
        // single selection, so only result[0] matters.
        PictureSelector.create(this)
            .openGallery(fileType)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    lifecycleScope.launch {
                        if (result.isEmpty()) {
                            return@launch
                        }
                        // The resolved path may be empty, and it is passed to the callback as it
                        // is.
                        val realLocalPath = result[0].getRealLocalPath().orEmpty()
                        onChooseSuc.invoke(realLocalPath)
                    }
                }

                // Cancelling keeps the current path and preview unchanged.
                override fun onCancel() {
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when leaving the screen, just as a submit does.
        KeyboardUtils.hideSoftInput(binding.etUrl)
    }

    private fun initData() {

    }

}
