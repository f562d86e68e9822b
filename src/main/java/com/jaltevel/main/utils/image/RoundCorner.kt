/*
 * Glide transformation that clips a bitmap to a rectangle with its own radius at each corner.
 * Radii arrive in dp and are turned into pixels once, in the constructor, which also builds the id
 * string behind hashCode and the disk cache key. transform paints the source through a
 * BitmapShader into a pooled ARGB_8888 bitmap of the source's own size, filling only the
 * rounded-rect path, so only the area inside the corners receives source pixels.
 */
package com.jaltevel.main.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundCorner : BitmapTransformation {
    private var id: String = "com.jaltevel.zhiying.RoundCorner"

    private var lefttop: Float = 0f
    private var leftbottom: Float = 0f
    private var righttop: Float = 0f
    private var rightbottom: Float = 0f
    private var idBytes: ByteArray

    constructor(radius: Float) : this(radius, radius, radius, radius)
    constructor(
        lt: Float = 0f,
        rt: Float = 0f,
        rb: Float = 0f,
        lb: Float = 0f,
    ) {
        // Values are appended in the order lt, rt, lb, rb; for example, RoundCorner(8f) appends
        // "8.08.08.08.0", so each distinct set of dp radii gives a distinct id.
        id = id + lt + rt + lb + rb

        // dp2px returns an Int, so radii are whole pixels for the current density; at density 2, 8
        // dp becomes 16 px.
        lefttop = SizeUtils.dp2px(lt).toFloat()
        righttop = SizeUtils.dp2px(rt).toFloat()
        leftbottom = SizeUtils.dp2px(lb).toFloat()
        rightbottom = SizeUtils.dp2px(rb).toFloat()

        idBytes = id.toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output size follows the source bitmap, so the shader below maps it one to one.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // 左上 右上 右下 左下 4个圆角半径
        val rx = floatArrayOf(
            //左上圆角半径 X Y
            lefttop, lefttop,
            //右上圆角半径 X,Y
            righttop, righttop,
            //右下圆角半径 X,Y
            rightbottom, rightbottom,
            //左下圆角半径 X,y
            leftbottom, leftbottom
        )
        val path = Path()
        path.addRoundRect(rectF, rx, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    /**
     * Equality compares the pixel radii and not the id string.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RoundCorner) {
            return lefttop == other.lefttop &&
                    righttop == other.righttop &&
                    leftbottom == other.leftbottom &&
                    rightbottom == other.rightbottom
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode() + lefttop.hashCode() + righttop.hashCode() + leftbottom.hashCode() + rightbottom.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key depends only on id, which encodes the four dp radii.
        messageDigest.update(idBytes)
    }
}
