/*
 * Plays a stitched video whose local path comes from the intent extra set by startActivity. It
 * lets the user pick background music, mixes that music into one cache file, and saves either the
 * plain or the mixed video to the gallery. A music result from the picker deletes the cached mix,
 * remixes it and replays the new file. Saving copies the original when no music is chosen. It
 * reuses the cached mix when that file exists, and otherwise mixes first. mixAndSaveVideo reports
 * 1 through its callback on success, and 0 when the music download fails.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.databinding.ActVideoStitchingResultBinding
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.mixMusicToVideo
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showLong
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.download.insertToGallery
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class VideoStitchingResultActivity : BaseViewBindingAct<ActVideoStitchingResultBinding>() {

    /**
     * Set only from the picker result; a null value or an empty musicUrl makes the save button
     * copy the unmixed video.
     */
    private var selectAudioPath : BackgroundMusic? = null
    private val requestCode = 6417


    /**
     * Read once on first access; it is null if the activity was started without the extra.
     */
    private val videoPath: String? by lazy {
        intent.getStringExtra("localVideoPath")
    }

    /**
     * Holds the mixed video; it is fixed once in initData, so every remix overwrites the same
     * file.
     */
    private var outputPath: String = ""

    companion object {
        fun startActivity(context: Context, localVideoPath: String) {
            val intent = Intent(context, VideoStitchingResultActivity::class.java)
            intent.putExtra("localVideoPath", localVideoPath)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoStitchingResultBinding {
        return ActVideoStitchingResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()

        binding.jzVideoPlayer.setUp(videoPath, null)
        binding.jzVideoPlayer.startVideo()
    }

    private fun initData() {
        // Must be set before any listener fires, because both saving and mixing read this path.
        outputPath = cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.btnChooseMusic.setOnDebounceClickListener {
            ChooseBgMusicAct.startActivityForResult(this,requestCode)
        }

        binding.btnSaveVideo.setOnDebounceClickListener {
            showLoading("处理中...", true)
            val path = FileUtil.getGalleryDir(this@VideoStitchingResultActivity) + File.separator + System.currentTimeMillis() + ".mp4"
            // With no music, the source video is copied as is and no mixing runs.
            if (selectAudioPath == null || selectAudioPath?.musicUrl.isNullOrEmpty()) {
                if (!FileUtils.copy(videoPath, path)) {
                    hideLoading()
                    showLong("视频保存失败")
                    return@setOnDebounceClickListener
                }
                insertToGallery(path, this@VideoStitchingResultActivity)
                hideLoading()
                showShort("已保存至相册")
                return@setOnDebounceClickListener
            }
            // An existing file means a mix for the current music already finished, since a new
            // selection deletes it first; copying it avoids mixing again.
            if (File(outputPath).exists()) {
                if (!FileUtils.copy(outputPath, path)) {
                    hideLoading()
                    showLong("视频保存失败")
                    return@setOnDebounceClickListener
                }
                insertToGallery(path, this@VideoStitchingResultActivity)
                hideLoading()
                showShort("已保存至相册")
                return@setOnDebounceClickListener
            }

            // The gallery copy is made only when the mix callback reports 1; any other code shows
            // the failure message.
            mixAndSaveVideo {
                if (it == 1 && FileUtils.copy(outputPath, path)) {
                    insertToGallery(path, this@VideoStitchingResultActivity)
                    showShort("已保存至相册")
                } else {
                    showLong("视频保存失败")
                }
                hideLoading()
            }
        }
    }

    /**
     * Chooses the audio source and delegates to mixMusicToVideo, which writes outputPath; when no
     * music is selected the callback is never invoked.
     */
    private fun mixAndSaveVideo(onMixListener: ((Int) -> Unit)? = null) {
        if (selectAudioPath != null) {
            // Remote audio is downloaded to cache first, and the downloaded file path becomes the
            // mix input; a failed download reports 0.
            if (selectAudioPath?.musicUrl?.startsWith("http") == true) {
                FileUtil.downloadFileToCache(
                    this@VideoStitchingResultActivity,
                    selectAudioPath?.musicUrl ?: "",
                    downloadFail = { onMixListener?.invoke(0) }
                ) {
                    mixMusicToVideo(
                        videoPath ?: "",
                        it,
                        outputPath,
                        onMixListener
                    )
                }
            } else {
                mixMusicToVideo(
                    videoPath ?: "",
                    selectAudioPath?.musicUrl ?: "",
                    outputPath,
                    onMixListener
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the music picker is handled, so a cancelled pick keeps the
        // previous selection and mix.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            selectAudioPath = data?.getParcelableExtra("audioPath")
            selectAudioPath?.let {
                binding.btnChooseMusic.text = it.title

                // Deleting the old mix stops the save button from reusing audio from the previous
                // selection.
                FileUtils.delete(outputPath)
                showLoading("音乐处理中...", false)
                mixAndSaveVideo {
                    if (it == 1) {
                        // The player switches to the mixed file only on success; otherwise it
                        // keeps its current source.
                        binding.jzVideoPlayer.setUp(outputPath, null)
                        binding.jzVideoPlayer.startVideo()
                    }
                    hideLoading()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the shared Jzvd playback while the screen is not in the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player so playback does not outlive this screen.
        Jzvd.releaseAllVideos()
    }
}
