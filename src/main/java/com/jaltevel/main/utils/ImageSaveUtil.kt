package com.jaltevel.main.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.jaltevel.main.utils.download.getGalleryDir
import com.jaltevel.main.utils.download.insertToGallery
import java.io.File
import java.io.FileOutputStream

object ImageSaveUtil {

    /**
     * Writes [bitmap] into the gallery folder under a time-stamped name and asks the media
     * scanner to index it. Returns the file's Uri, or null when there is nothing to save or the
     * write fails. With [recycle] the bitmap is recycled afterwards.
     */
    @JvmStatic
    fun saveAlbum(
        context: Context?,
        bitmap: Bitmap?,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean
    ): Uri? {
        if (context == null || bitmap == null) return null
        val suffix = when (format) {
            Bitmap.CompressFormat.JPEG -> "jpg"
            Bitmap.CompressFormat.PNG -> "png"
            else -> "webp"
        }
        val file = File(getGalleryDir(context), "${System.currentTimeMillis()}.$suffix")
        return try {
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            file.absolutePath.insertToGallery(context)
            Uri.fromFile(file)
        } catch (e: Exception) {
            ALog.E("saveAlbum failed: $e")
            null
        } finally {
            if (recycle && !bitmap.isRecycled) bitmap.recycle()
        }
    }
}
