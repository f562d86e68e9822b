/*
 * Draws a horizontal capsule-shaped progress bar: a white rounded track across the full width, a
 * rounded fill whose length is progress over max, and an optional square thumb bitmap at the
 * fill's end. The fill is tinted with a three-color linear gradient and a drop shadow. Values come
 * from styled attributes at construction and from setProgress and setMax, which clamp and request
 * a redraw. onDraw runs the track, fill and thumb steps in that order, and the thumb reads the
 * rectangle the fill step has just computed.
 */
package com.jaltevel.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R

class GradientShadowProgress @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val progressPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.GRAY
        }
    }

    private val thumbPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val bgRectF by lazy { RectF() }
    private val progressRectF by lazy { RectF() }

    private var startColor = Color.WHITE
    private var centerColor = Color.WHITE
    private var endColor = Color.WHITE
    private var shader: LinearGradient? = null

    /**
     * Filled once in init in the order start, center, end, and paired index by index with
     * positions 0, 0.5 and 1, so the center color sits at the midpoint of the filled length.
     */
    private val colors by lazy { IntArray(3) }
    private val positions by lazy { floatArrayOf(0.0f, 0.5f, 1.0f) }

    private var max = 100
    private var progress = 0
    private var progressHeight = 0

    private var thumbDrawable: Drawable? = null
    private var thumbSize = 0

    /**
     * Attributes are read once here, and progress is not clamped against max at this point, unlike
     * in the setters; a thumbSize of 0 leaves the thumb undrawn.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GradientShadowProgress)
        progress = ta.getInt(R.styleable.GradientShadowProgress_android_progress, 0)
        max = ta.getInt(R.styleable.GradientShadowProgress_android_max, 100)
        startColor = ta.getColor(R.styleable.GradientShadowProgress_android_startColor, Color.WHITE)
        centerColor = ta.getColor(R.styleable.GradientShadowProgress_android_centerColor, Color.WHITE)
        endColor = ta.getColor(R.styleable.GradientShadowProgress_android_endColor, Color.WHITE)
        colors[0] = startColor
        colors[1] = centerColor
        colors[2] = endColor
        progressHeight = ta.getDimensionPixelOffset(R.styleable.GradientShadowProgress_progressHeight, 0)
        thumbDrawable = ta.getDrawable(R.styleable.GradientShadowProgress_android_thumb)
        thumbSize = ta.getDimensionPixelOffset(R.styleable.GradientShadowProgress_thumbSize, 0)
        ta.recycle()
    }

    fun setProgress(progress: Int) {
        // Keeps progress within 0..max; with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.min(Math.max(progress, 0), max)
        postInvalidate()
    }

    fun getProgress(): Int = progress

    fun setMax(max: Int) {
        this.max = Math.max(max, 0)
        // Pulls progress down when the new max is smaller, e.g. progress 80 with setMax(50)
        // becomes 50.
        this.progress = Math.min(progress, this.max)
        postInvalidate()
    }

    fun getMax(): Int = max

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumbOffset = thumbSize / 2f
        //画背景
        drawBg(canvas)
        //画进度
        drawProgress(canvas)
        // Must follow drawProgress, because drawThumb positions itself from progressRectF.right
        // computed during that call.
        drawThumb(canvas, thumbOffset)
    }

    private fun drawThumb(canvas: Canvas, thumbOffset: Float) {
        val drawable = thumbDrawable
        // A thumb with no intrinsic size, or with no thumb size set, draws nothing.
        if (null == drawable || drawable.intrinsicHeight <= 0 || drawable.intrinsicWidth <= 0 || thumbSize <= 0) {
            return
        }
        // With a fill ending at 200, progressHeight 20 and thumbSize 30, x is 200 - 10 - 15 = 175,
        // so the thumb's center lands at 190, the center of the fill's rounded end cap; y centers
        // it vertically.
        canvas.drawBitmap(
                drawable.toBitmap(thumbSize, thumbSize),
                progressRectF.right - progressHeight / 2f - thumbSize / 2f, (measuredHeight - thumbSize) / 2f, thumbPaint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        progressRectF.left = 0f
        progressRectF.top = (measuredHeight - progressHeight) / 2f
        val progressPercent = progress
        // Fill length is width scaled by progress/max, e.g. width 400, progress 50, max 100 gives
        // right = 200.
        progressRectF.right = (measuredWidth * progressPercent).toFloat() / max
        progressRectF.bottom = progressRectF.top + progressHeight
        // The gradient ends at the fill's right edge, so the whole start-center-end range is
        // stretched over whatever length is filled; it is rebuilt each draw because that length
        // changes.
        shader = LinearGradient(0f, 0f, progressRectF.right, progressRectF.top, colors, positions, Shader.TileMode.MIRROR)
        progressPaint.shader = shader
        // Adds a 3dp blurred shadow offset 1dp downward, drawn in the resource color beneath the
        // fill.
        progressPaint.setShadowLayer(SizeUtils.dp2px(3f).toFloat(), 0f, SizeUtils.dp2px(1f).toFloat(), ContextCompat.getColor(context, R.color.color_002cb9))

        // A corner radius of half the height gives both ends a semicircular shape.
        canvas.drawRoundRect(progressRectF, progressHeight / 2f, progressHeight / 2f, progressPaint)
    }

    private fun drawBg(canvas: Canvas) {
        // The track is painted white on every draw, replacing the gray assigned when the paint was
        // created.
        bgPaint.color = Color.WHITE
        bgRectF.left = 0f
        bgRectF.top = (measuredHeight - progressHeight) / 2f
        bgRectF.right = measuredWidth.toFloat()
        bgRectF.bottom = bgRectF.top + progressHeight
        canvas.drawRoundRect(bgRectF, progressHeight / 2f, progressHeight / 2f, bgPaint)
    }
}
