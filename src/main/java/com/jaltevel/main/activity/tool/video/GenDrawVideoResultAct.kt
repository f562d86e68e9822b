/*
 * Shows a generated story video and lets the user rebalance its audio and save it to the gallery.
 * The launcher passes four file paths as extras, read lazily into properties that default to an
 * empty string. Playback of videoPath starts in initData. Releasing either volume slider calls
 * genNewVideo, which rebuilds the video from the original video, background music and dub tracks
 * using the current values of both sliders, then reloads videoPath on success. The save button
 * copies videoPath into the gallery directory once storage permission is granted, and onPause and
 * onDestroy pause and release the Jzvd players.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActivityGenDrawVideoResultBinding
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.genStoryVideoSync
import com.jaltevel.main.utils.download.insertToGallery
import com.jaltevel.main.utils.showShort
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import java.io.File

/**
 * 漫剧生成结果
 */
class GenDrawVideoResultAct : BaseViewBindingAct<ActivityGenDrawVideoResultBinding>() {

    companion object {
        /**
         * Only videoPath is played directly; the other three paths are inputs for regenerating the
         * audio mix.
         */
        fun startActivity(
            context: Context,
            videoPath: String,
            oriVideoPath: String, //原始视频地址
            bgMusicPath: String, //背景歌曲地址
            dubPath: String //配音地址
        ) {
            val intent = Intent(context, GenDrawVideoResultAct::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("oriVideoPath", oriVideoPath)
            intent.putExtra("bgMusicPath", bgMusicPath)
            intent.putExtra("dubPath", dubPath)
            ActivityUtils.startActivity(intent)
        }
    }

    private val videoPath by lazy {
        (intent.getStringExtra("videoPath") ?: "")
    }
    private val oriVideoPath by lazy {
        (intent.getStringExtra("oriVideoPath") ?: "")
    }
    private val bgMusicPath by lazy {
        (intent.getStringExtra("bgMusicPath") ?: "")
    }
    private val dubPath by lazy {
        (intent.getStringExtra("dubPath") ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(false).init()

    }

    private fun initData() {
        binding.jzVideo.setUp(videoPath, "")
        binding.jzVideo.startVideo()
        // With no background music path the whole background-volume group is hidden, so its slider
        // cannot trigger a regeneration.
        binding.bgGroup.visibility = if (bgMusicPath.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags update the label; programmatic progress changes leave it as it is.
                if (fromUser) {
                    binding.tvMusicVol.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Regeneration runs once per finished drag rather than on every progress step.
                genNewVideo()
            }

        })
        binding.sbBgVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.tvBgMusicVol.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                genNewVideo()
            }

        })

        binding.btnSaveToGallery.setOnClickListener {
            val permission =
                if (Build.VERSION.SDK_INT >= 30) Permission.MANAGE_EXTERNAL_STORAGE else Permission.WRITE_EXTERNAL_STORAGE
            XXPermissions.with(this).permission(permission).request { _, all ->
                if (!all) return@request
                val des =
                    FileUtil.getGalleryDir(this) + File.separator + System.currentTimeMillis() + ".mp4"
                if (!FileUtils.copy(videoPath, des)) {
                    showShort("保存失败")
                    return@request
                }
                insertToGallery(des, this)
                showShort("已保存至相册")
            }
        }
    }

    /**
     * 重新生成视频，更新音轨
     */
    private fun genNewVideo() {
        lifecycleScope.launch {
            showLoading("重新生成中，请稍后...", false)
            // Both temp paths are fixed names under cacheDir/story, so every regeneration reuses
            // the same two paths.
            val bgTempPath = "${cacheDir.absolutePath}${File.separator}story${File.separator}bg_temp.mp4"
            val dubTempPath = "${cacheDir.absolutePath}${File.separator}story${File.separator}dub_temp.mp4"
            // Both slider values are read at this point, so moving one slider regenerates with the
            // other slider's current value too. A return value of 1 counts as success and anything
            // else as failure.
            val ret = genStoryVideoSync(
                oriVideoPath, videoPath, bgMusicPath, bgTempPath, dubPath, dubTempPath,
                binding.sbBgVolume.progress, binding.sbVolume.progress
            )
            hideLoading()
            if (ret == 1) {
                // Playback restarts on videoPath after a successful run.
                binding.jzVideo.setUp(videoPath, "")
                binding.jzVideo.startVideo()
            } else {
                showShort("重新生成失败，请重试")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityGenDrawVideoResultBinding {
        return ActivityGenDrawVideoResultBinding.inflate(layoutInflater)
    }
}
