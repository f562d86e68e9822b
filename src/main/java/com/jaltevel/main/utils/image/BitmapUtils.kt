package com.jaltevel.main.utils.image

import android.graphics.Bitmap

object BitmapUtils {

    /**
     * The [width] x [height] area of [bitmap] whose top-left corner is ([x], [y]), or null when
     * that area does not lie inside the bitmap.
     */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap?, x: Int, y: Int, width: Int, height: Int): Bitmap? {
        return try {
            bitmap?.let { Bitmap.createBitmap(it, x, y, width, height) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
