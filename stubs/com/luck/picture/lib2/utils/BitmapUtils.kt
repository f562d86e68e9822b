// Stand-in for the media picker's BitmapUtils (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Bitmap helpers. */
object BitmapUtils {
    private const val MAX_SIDE = 1920

    /** Decodes the image at path, sampled down by powers of two until its longer side is at most 1920 px; null if unreadable. */
    fun compressBitmap(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (maxOf(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }
}
