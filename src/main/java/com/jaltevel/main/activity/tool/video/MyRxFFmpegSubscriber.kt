/*
 * Subclasses RxFFmpegSubscriber with empty finish, progress, cancel and error callbacks, so
 * subclasses override only what they need.
 */
package com.jaltevel.main.activity.tool.video

import io.microshow.rxffmpeg.RxFFmpegSubscriber

open class MyRxFFmpegSubscriber : RxFFmpegSubscriber() {
    override fun onFinish() {
        
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        
    }

    override fun onCancel() {
        
    }

    override fun onError(message: String) {
        
    }
}
