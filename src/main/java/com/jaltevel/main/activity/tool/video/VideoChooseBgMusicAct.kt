/*
 * Screen opened with a local video path; it inflates its layout binding and holds that path, which
 * is read lazily and is null when the extra is absent.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActVideoChooseBgMusicBinding

/**
 * 功能描述: 视频选择背景音乐
 */
class VideoChooseBgMusicAct : BaseViewBindingAct<ActVideoChooseBgMusicBinding>() {

    companion object {
        /**
         * Stores the path under the same key that videoPath reads.
         */
        fun startActivity(context: Context, localVideoPath: String) {
            val intent = Intent(context, VideoChooseBgMusicAct::class.java)
            intent.putExtra("localVideoPath", localVideoPath)
            context.startActivity(intent)
        }
    }

    private val videoPath: String? by lazy { intent.getStringExtra("localVideoPath") }

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ActVideoChooseBgMusicBinding.inflate(layoutInflater)
}
