/*
 * Returns a file's duration in milliseconds, read from its metadata. It returns 0 if the key is
 * missing or any exception is thrown.
 */
package com.jaltevel.main.utils

import android.media.MediaMetadataRetriever

fun getAudioDuration(localAudioPath: String): Long {
    var duration: Long = 0
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
        mediaMetadataRetriever.setDataSource(localAudioPath)
        duration =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.parseLong() ?: 0L
    } catch (e: Exception) {
        ALog.E("$e")
    } finally {
        // This runs in finally, so the retriever is released on both success and failure.
        mediaMetadataRetriever.release()
    }
    return duration
}
