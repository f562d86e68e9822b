/*
 * Reads the corner radii once from the layout attributes into an eight-value array. On every draw
 * it builds a rounded-rectangle path the size of the view and clips the canvas to it while the
 * image draws.
 */
package com.jaltevel.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jaltevel.main.R

/**
 * An ImageView clipped to rounded corners. corner_radius sets all four corners; each
 * left_top/right_top/right_bottom/left_bottom_corner_radius overrides its own corner.
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii: FloatArray
    private val clip = Path()
    private val bounds = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView)
        val all = a.getDimension(R.styleable.RoundCornerImageView_corner_radius, 0f)
        val lt = a.getDimension(R.styleable.RoundCornerImageView_left_top_corner_radius, all)
        val rt = a.getDimension(R.styleable.RoundCornerImageView_right_top_corner_radius, all)
        val rb = a.getDimension(R.styleable.RoundCornerImageView_right_bottom_corner_radius, all)
        val lb = a.getDimension(R.styleable.RoundCornerImageView_left_bottom_corner_radius, all)
        a.recycle()
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // corner here is circular. corner_radius 8dp with left_top 0 gives 0,0,8,8,8,8,8,8, in
        // pixels.
        radii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    }

    override fun onDraw(canvas: Canvas) {
        // The bounds are rebuilt on each draw, so the clip follows the view's current size.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radii, Path.Direction.CW)
        // Save and restore bracket the clip so it bounds only the image, not anything drawn on
        // this canvas afterwards.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
