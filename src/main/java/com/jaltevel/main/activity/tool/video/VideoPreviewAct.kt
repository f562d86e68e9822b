/*
 * Shows one video whose path comes in the "videoPath" intent extra. The embedded player is set up
 * with that path, and a cover frame is loaded into its poster view. The player's height is then
 * resized to the cover's aspect ratio. Static player calls in onPause and onDestroy tie playback
 * to this screen's lifecycle.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jzvd.JzvdStd
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActVideoPreviewBinding
import com.jaltevel.main.utils.image.loadVideoCover
import com.gyf.immersionbar.ImmersionBar

class VideoPreviewAct : BaseViewBindingAct<ActVideoPreviewBinding>() {
    companion object {
        fun startActivity(context: Context, videoPath: String) {
            val intent = Intent(context, VideoPreviewAct::class.java)
            intent.putExtra("videoPath", videoPath)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is absent: setUp receives that null, while the cover loader gets an
     * empty string through orEmpty.
     */
    private val videoPath by lazy { intent.getStringExtra("videoPath") }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoPreviewBinding {
        return ActVideoPreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
    }

    private fun initData() {
        binding.jzVideoPlayer.setUp(videoPath, "")
        loadVideoCover(binding.jzVideoPlayer.posterImageView, videoPath.orEmpty()) {
            val params = binding.jzVideoPlayer.layoutParams as ConstraintLayout.LayoutParams
            // Keeps the cover's aspect ratio at the player's current width; multiplying before
            // dividing keeps integer precision, e.g. a 1280x720 cover in a 1080-wide player gives
            // 720*1080/1280 = 607.
            params.height = it.height * binding.jzVideoPlayer.width / it.width
            binding.jzVideoPlayer.layoutParams = params
            binding.jzVideoPlayer.posterImageView.setImageBitmap(it)
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
    }


    override fun onPause() {
        super.onPause()
        // Pauses whatever the shared player is playing when the screen leaves the foreground.
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player instance once this screen is gone.
        JzvdStd.releaseAllVideos()
    }
}
