/*
 * Reads media metadata through a synchronously prepared MediaPlayer and returns zeroed values when
 * reading fails.
 */
package com.jaltevel.main.utils

import android.media.MediaPlayer

fun getVideoInfo(videoPath: String): VideoInfo {
    val mediaPlayer = MediaPlayer()
    try {
        mediaPlayer.setDataSource(videoPath)
        mediaPlayer.prepare()
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        val duration = mediaPlayer.duration
        mediaPlayer.release()
        // The player reports duration in milliseconds, and integer division drops the remainder,
        // e.g. 90500 becomes 90 seconds; fps is always 0.0.
        return VideoInfo(0.0, videoWidth.toFloat(),videoHeight.toFloat(),duration/1000)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } finally {
        mediaPlayer.release()
    }
    return VideoInfo(0.0, 0f,0f, 0)
}


fun getVideoOrAudioDuration(path:String):Long{
    var duration = 0L
    val mediaPlayer = MediaPlayer()
    try {
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepare()
        duration = mediaPlayer.duration.toLong()
        mediaPlayer.release()
    }catch (e:Exception){
        mediaPlayer.release()
        e.printStackTrace()
    }
    // In milliseconds, or 0 if any exception occurred.
    return duration
}
