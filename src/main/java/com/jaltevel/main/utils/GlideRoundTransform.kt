/*
 * Rounds bitmap corners for Glide, and the radius is converted from dp to pixels once, at
 * construction. Glide's caches compare equals, hashCode and the disk cache key. All three are
 * built from the class id and the pixel radius, so two instances with the same radius share cached
 * results.
 */
package com.jaltevel.main.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that rounds all four corners by [dp] density-independent pixels.
 */
class GlideRoundTransform(context: Context, dp: Int) : BitmapTransformation() {
    /**
     * Rounded to the nearest pixel, so 8 dp at density 3 gives 24 px.
     */
    private val radius = (context.resources.displayMetrics.density * dp + 0.5f).toInt()

    /**
     * The requested output size is ignored, and only the corners change.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is GlideRoundTransform && other.radius == radius

    override fun hashCode() = ID.hashCode() + radius

    private companion object {
        const val ID = "com.jaltevel.main.utils.GlideRoundTransform"
    }
}
