/*
 * Turns typed text into a narrated picture video built from a template. The text, the chosen dub
 * voice and the template id go to VideoViewModel.createDrawVideo, which returns image URLs and a
 * dub URL. Those files are then fetched into the cache one after another: the optional remote
 * background music first, then the images in order, then the dub. genStoryVideo joins them into an
 * MP4, and its path is handed to GenDrawVideoResultAct. The voice and music picks arrive through
 * onActivityResult and wait in fields until the create button is pressed; a voice is required and
 * music is optional.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.DrawVideoRecordListActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.bean.DrawVideoBean
import com.jaltevel.main.bean.DrawVideoTemplateBean
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.databinding.ActivityDrawVideoBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.genStoryVideo
import com.jaltevel.main.utils.getVideoOrAudioDuration
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale
import kotlinx.coroutines.launch

class DrawVideoAct : BaseViewBindingAct<ActivityDrawVideoBinding>() {

    companion object {
        /**
         * Starts the screen with the template as a parcelable extra, under the same key that the
         * lazy item field reads back.
         */
        fun openActivity(context: Context, item: DrawVideoTemplateBean) {
            Intent(context, DrawVideoAct::class.java).run {
                putExtra("item", item)
                context.startActivity(this)
            }
        }
    }

    private val viewModel: VideoViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Read once, on first use. If the screen was opened without the extra it is null, and the
     * create request then falls back to id 0.
     */
    private val item: DrawVideoTemplateBean? by lazy { intent.getParcelableExtra("item") }
    private var selectMusic: BackgroundMusic? = null
    private var selectVoiceItem: DubVoiceItem? = null
    /**
     * Request codes that onActivityResult uses to tell the two picker results apart.
     */
    private val CHOOSE_BG_MUSIC_REQUEST_CODE = 6400
    private val CHOOSE_VOICE_REQUEST_CODE = 6401
    /**
     * Both are sent as they are to createDrawVideo, and nothing in this class changes them from
     * 1.0.
     */
    private var speed = 1.0f
    private var volume = 1.0f

    /**
     * Both paths are set once in initData, so every generation during one visit to the screen
     * writes to the same two cache files.
     */
    private var outPutFilePath = ""
    private var oriVideoPath = ""

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityDrawVideoBinding {
        return ActivityDrawVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Generation can take minutes, so the screen is kept awake while this activity is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        binding.titleBar.setText(item?.title)
        // The final video and the intermediate video get separate names in the cache folder. The
        // _temp suffix keeps them apart even if both calls read the same millisecond.
        outPutFilePath = this.cacheDir.absolutePath + "/" + System.currentTimeMillis() + ".mp4"
        oriVideoPath = this.cacheDir.absolutePath + "/" + System.currentTimeMillis() + "_temp.mp4"
        lifecycleScope.launch {
            // Fetches a config entry by its id to show the point cost on the button. If the call
            // fails, the button keeps its layout text; if the value is missing, 15 is shown.
            val returnData = configViewModel.getConfigById(465)
            if (returnData?.isSuccess == true) {
                binding.btnCreate.text =
                    getString(R.string.start_create) + "(积分-${returnData.data?.dictValue ?: 15})"
            }
        }
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {
            DrawVideoRecordListActivity.startActivity(this)
        }
        //选择配音
        binding.btnChooseVoice.setOnClickListener {
            ChooseVoiceAct.startActivityForResult(this, CHOOSE_VOICE_REQUEST_CODE)
        }
        //选择背景音乐
        binding.btnChooseBgMusic.setOnClickListener {
            ChooseBgMusicAct.startActivityForResult(this, CHOOSE_BG_MUSIC_REQUEST_CODE)
        }

        //开始创作
        binding.btnCreate.setOnClickListener {
            // A blank or whitespace-only entry is refused, and the field's hint is shown as the
            // message.
            val content = binding.etContent.text?.toString()?.trim()
            if (content.isNullOrEmpty()) {
                showShort(binding.etContent.hint.toString())
                return@setOnClickListener
            }

            if (selectVoiceItem == null) {
                showShort("请选择配音")
                return@setOnClickListener
            }

            genVideo(content)
        }
    }

    private fun genVideo(content: String) {
        lifecycleScope.launch {
            showLoading("视频生成需要2-3分钟，请耐心等待...", false)
            // The server builds the story from the text and returns image URLs and a dub URL. A
            // missing voice tag would be sent as an empty string, but the click handler has
            // already required a voice.
            val returnData = viewModel.createDrawVideo(
                item?.id ?: 0,
                content,
                speed,
                volume,
                selectVoiceItem?.soundTag ?: ""
            )
            if (returnData?.isSuccess == true) {
                val videoBean = returnData.data
                val imgUrlList = videoBean?.imgUrls
                // downloadFile is only reached with a non-empty list, which it needs in order to
                // ever call back.
                if (videoBean != null && !imgUrlList.isNullOrEmpty()) {
                    val bgMusic = selectMusic?.musicUrl
                    // Remote music is downloaded first and its cache path is passed on. Any other
                    // value, or an empty string when no music was picked, goes unchanged to the
                    // video step.
                    if (bgMusic != null && bgMusic.startsWith("http")) {
                        FileUtil.downloadFileToCache(
                            this@DrawVideoAct,
                            bgMusic,
                            downloadFail = ::downloadFailed
                        ) { musicCacheFilePath ->
                            downloadFile(imgUrlList) {
                                downloadDubAndToVideo(videoBean, it, musicCacheFilePath)
                            }
                        }

                    } else {
                        downloadFile(imgUrlList) {
                            downloadDubAndToVideo(videoBean, it, selectMusic?.musicUrl ?: "")
                        }
                    }

                } else {
                    hideLoading()
                    showShort("生成失败，请稍候重试")
                }
            } else if (returnData?.code == 402) {
                hideLoading()
                BuyScoreDialog {
                    BuyVipScoreV2Activity.startActivity(this@DrawVideoAct, true, "故事视频_积分不足")
                }.show(supportFragmentManager)
            } else {
                hideLoading()
                // For any other failure, the server's message is shown, or an empty message if
                // none came back.
                showShort(returnData?.msg ?: "")
            }
        }

    }

    private fun downloadDubAndToVideo(
        videoBean: DrawVideoBean,
        localImageList: List<String>,
        bgMusicPath: String
    ) {
        // The dub is required. Without its URL, the images already downloaded are not used and
        // generation ends here.
        val dubUrl = videoBean.soundUrl
        if (dubUrl.isNullOrEmpty()) {
            hideLoading()
            showShort("生成失败，请稍候重试")
        } else {
            FileUtil.downloadFileToCache(this, dubUrl, downloadFail = ::downloadFailed) { filePath ->
                //        处理为视频
                val dubTotalTime = getVideoOrAudioDuration(filePath).toInt()
                // The music is worked on as a copy in the cache folder: the user's file stays as it was.
                val bgMusicCopyPath = if (bgMusicPath.isEmpty()) "" else "${cacheDir.absolutePath}/story/bg_music.mp3"
                // Each image is shown for an equal share of the dub length. For example, 30000
                // over 6 images gives 5000 each. The division is integer, so 10000 over 3 gives
                // 3333. If the dub can't be read, each share is 0.
                genStoryVideo(
                    localImageList,
                    oriVideoPath,
                    bgMusicPath,
                    bgMusicCopyPath,
                    filePath,
                    dubTotalTime / localImageList.size,
                    outPutFilePath
                ) { status ->
                    if (status == 1) {
                        // Status 1 counts as success. The result screen receives the final video
                        // together with the intermediate video, the music copy and the dub paths.
                        hideLoading()
                        GenDrawVideoResultAct.startActivity(
                            this@DrawVideoAct,
                            outPutFilePath,
                            oriVideoPath,
                            bgMusicCopyPath,
                            filePath
                        )
                    } else {
                        // Any status other than 1 ends the generation as a failure.
                        showShort("生成失败，请稍候重试")
                        hideLoading()
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the previous choice in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_BG_MUSIC_REQUEST_CODE) {
                // The music result is read under the key audioPath and the voice result under
                // voiceItem, so each must match what its picker screen puts in.
                selectMusic = data?.getParcelableExtra("audioPath")
                if (item != null) {
                    binding.tvBgMusic.text = selectMusic?.title.toString()
                }
            }
            if (requestCode == CHOOSE_VOICE_REQUEST_CODE) {
                selectVoiceItem = data?.getParcelableExtra("voiceItem")
                selectVoiceItem?.let {
                    binding.tvVoice.text = it.name
                }
            }
        }
    }

    // A failed download ends the generation as the other failures do.
    private fun downloadFailed() {
        hideLoading()
        showShort("生成失败，请稍候重试")
    }

    /**
     * Downloads the images one at a time through recursion. Each success adds its path and then
     * starts index count + 1, so resultList keeps the server's order, and the callback runs once,
     * after the last image. downloadFailed is passed to FileUtil as the failure handler for every
     * image.
     */
    private fun downloadFile(
        imageList: List<String>,
        count: Int = 0,
        resultList: MutableList<String> = mutableListOf(),
        callback: (List<String>) -> Unit,
    ) {
        if (count == 0) {
            // The first call clears the story cache folder so that files from an earlier
            // generation are not mixed in.
            FileUtils.delete(this.cacheDir.absolutePath + "/story")
        }
        if (count in imageList.indices) {
            val fileUrl = imageList[count]
            // Names are numbered from 1 with three digits, so index 0 gives story_001.png and
            // index 11 gives story_012.png, which keeps them sorted by name.
            val localFileName = "story_${String.format(Locale.getDefault(), "%03d", count + 1)}.png"
            FileUtil.downloadFileToCache(this, fileUrl, "story", localFileName, ::downloadFailed) {
                resultList.add(it)
                if (count + 1 == imageList.size) {
                    //下载完成 返回
                    callback.invoke(resultList)
                } else {
                    downloadFile(imageList, count + 1, resultList, callback)
                }

            }
        }
    }


}
