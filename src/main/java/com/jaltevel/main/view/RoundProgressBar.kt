/*
 * Draws a circular progress indicator: a filled base circle, then the progress either as a
 * clockwise ring arc from the top (STROKE) or as a pie wedge (FILL). In ring mode an optional
 * percentage label is centered on the circle. All shapes share one Paint, so onDraw sets color,
 * style and stroke width before each shape. Colors, sizes, max, progress and style come from
 * styled attributes, and the public properties and setProgress redraw on change. Geometry uses
 * only the view's width, with the center at half the width on both axes.
 */
package com.jaltevel.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.jaltevel.main.R

/**
 * 功能: 自定义圆形进度条
 */
class RoundProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * 画笔对象
     */
    private val paint: Paint by lazy { Paint() }
    /*
     * 画笔画的实心圆圈的颜色
     */
    private var roundColor: Int = Color.WHITE
    /**
     * 中间进度百分比的字符串的颜色
     */
    var textColor: Int = Color.WHITE
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * 画笔画圆环的进度颜色
     */
    private var roundProgressColor: Int = Color.WHITE
    /**
     * 中间进度百分比的字体大小
     */
    var textSize: Float = 0.0f
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * 画笔画圆环的宽度
     */
    var roundWidth: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * 圆环的最大进度
     */
    private var max: Int = 0
    /**
     * 圆环的当前进度
     */
    private var progress: Int = 0
    /**
     * 是否显示中间的进度
     */
    private var textIsDisplayable = false

    /**
     * 进度的风格
     * 空心: STROKE
     * 实心: FILL
     */
    private var style = 0
    /**
     * These codes are compared with the integer read from the style attribute; FILL_UP, or any
     * other value, falls into the empty else branch, so only the base circle is drawn.
     */
    val STROKE = 0
    val FILL = 1
    val FILL_UP = 2
    /**
     * 实心圆圈的颜色
     */
    var circleColor: Int
        get() {
            return roundColor
        }
        set(color) {
            roundColor = color
            postInvalidate()
        }

    /**
     * 画笔画的实心圆圈进度颜色
     */
    var circleProgressColor: Int
        get() {
            return roundProgressColor
        }
        set(color) {
            roundProgressColor = color
            postInvalidate()
        }

    /**
     * textColor, textSize and roundWidth have custom setters, so assigning them here runs those
     * setters and posts a redraw; each field's initial value serves as the attribute default.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        roundColor = ta.getColor(R.styleable.RoundProgressBar_roundColor, roundColor)
        roundProgressColor = ta.getColor(R.styleable.RoundProgressBar_roundProgressColor, roundProgressColor)
        textColor = ta.getColor(R.styleable.RoundProgressBar_android_textColor, textColor)
        textSize = ta.getDimension(R.styleable.RoundProgressBar_textSize, textSize)
        roundWidth = ta.getDimension(R.styleable.RoundProgressBar_roundWidth, roundWidth)
        max = ta.getInteger(R.styleable.RoundProgressBar_max, max)
        progress = ta.getInteger(R.styleable.RoundProgressBar_roundProgress, progress)
        textIsDisplayable = ta.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, textIsDisplayable)
        style = ta.getInteger(R.styleable.RoundProgressBar_style, style)
        ta.recycle()
    }

    fun getMax(): Int = max

    /**
     * Negative values are rejected with an exception; no redraw is posted and progress is left
     * unchanged, so the new max shows at the next draw.
     */
    fun setMax(mmax: Int) {
        if (mmax < 0) {
            throw IllegalArgumentException("max not less than 0")
        }
        max = mmax
    }

    fun getProgress(): Int = progress

    fun setProgress(mProgress: Int) {
        if (mProgress < 0) throw IllegalArgumentException("progress not less than 0")
        // Values above max are capped, e.g. with max 100, setProgress(130) stores 100.
        progress = if (mProgress > max) max else mProgress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = (width / 2).toFloat()
        val centerY = centerX
        val centreX = centerX
        val centreY = centerY
        // Pulling the radius in by half the ring width keeps the stroke inside the view: width 200
        // and roundWidth 20 give center 100 and radius 90, so the ring's outer edge reaches
        // exactly 100.
        val radius = centreX - roundWidth / 2 //圆环的半径
        // 画圆圈
        paint.setColor(roundColor)
        // 设置实心
        paint.setStyle(Paint.Style.FILL)
        paint.isAntiAlias = true
        canvas.drawCircle(centreX, centreY, radius, paint)

        // 画圆圈进度里面的内容
        paint.setColor(textColor)
        paint.setTextSize(textSize)
        paint.setTypeface(Typeface.DEFAULT_BOLD) // 设置字体
        // Resets the stroke width so the label is drawn without the ring's stroke width.
        paint.setStrokeWidth(0f)
        // 画出进度百分比
        val percent = if (max == 0) 0 else progress * 100 / max // 中间的进度百分比
        val fontWidth = paint.measureText("$percent%") // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        // The label appears only when enabled, non-zero and in ring mode, because in FILL mode the
        // wedge would cover it.
        if (textIsDisplayable && percent != 0 && style == STROKE) {
            // Offsetting the baseline by half the text size roughly centers the glyphs vertically
            // on the circle's center.
            canvas.drawText("$percent%", centreX - fontWidth / 2, centreY + textSize / 2, paint)
        }

        // 画圆弧 ，画圆环的进度

        // 设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth) // 设置圆环的宽度
        paint.setColor(roundProgressColor) // 设置进度的颜色
        // The arc bounds match the base circle, so the ring stroke is centered on its edge.
        val oval = RectF(centreX - radius, centreY - radius, centreX + radius, centreY + radius) // 用于定义的圆弧的形状和大小的界限
        when (style) {
            STROKE -> {
                paint.setStyle(Paint.Style.STROKE)
                // Sweep is percent of a full turn starting at the top, e.g. 25% gives 90 degrees,
                // ending at the 3 o'clock position.
                canvas.drawArc(oval, -90f, percent * 360f / 100, false, paint) // 根据进度画圆弧
            }
            FILL -> {
                paint.setStyle(Paint.Style.FILL)
                if (percent != 0)
                    // useCenter true joins the arc ends to the center, forming a pie wedge; a zero
                    // percent skips the draw.
                    canvas.drawArc(oval, -90f, percent * 360f / 100, true, paint) // 根据进度画圆弧
            }
            else -> {
            }
        }

    }

}
