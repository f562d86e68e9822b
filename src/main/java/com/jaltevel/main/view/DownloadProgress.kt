/*
 * Shows a download as a TextView in one of three states chosen by setState: not started, in
 * progress with a percentage label, and complete. setState and setDownLoadProgress only store
 * values and request a redraw; onDraw reads curState and either swaps the background or paints the
 * in-progress drawable sized to a width proportional to curPercent. Backgrounds and the text color
 * come from XML attributes read once in init.
 */
package com.jaltevel.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.jaltevel.main.R

/**
 * 带进度条效果的TextView，用于显示下载进度的View
 */
open class DownloadProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 当前下载状态
     */
    private var curState = 0

    /**
     * 当前下载进度
     */
    private var curPercent = 0

    /**
     * 下载比例画笔
     */
    private val progressPaint by lazy {
        Paint()
    }

    /**
     * Reused on each frame as the bounds of the in-progress drawable, so drawing allocates no new
     * Rect.
     */
    private val downLoadRect = Rect(0, 0, 0, 0)

    /**
     * 未开始的背景
     */
    private var normalBackground: Drawable? = null

    /**
     * 下载中的背景
     */
    private var downLoadBackground: Drawable? = null

    /**
     * 下载完成的背景
     */
    private var completeBackground: Drawable? = null

    /**
     * View 文字的颜色
     */
    private var textColor: Int = 0


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgress, defStyleAttr, 0)
        // 未开始的背景
        normalBackground = typedArray.getDrawable(R.styleable.DownloadProgress_normalBackground)
        // 下载中的背景
        downLoadBackground = typedArray.getDrawable(R.styleable.DownloadProgress_downLoadedBackground)
        // 下载完成的背景
        completeBackground = typedArray.getDrawable(R.styleable.DownloadProgress_downLoadCompleteBackground)
        // View 文字的颜色
        textColor = typedArray.getColor(R.styleable.DownloadProgress_textColor, 0x000000)
        typedArray.recycle()

        progressPaint.apply {
            isAntiAlias = true
            // Copies the text size the superclass constructor has already applied from attributes.
            textSize = this@DownloadProgress.textSize
            color = textColor
        }

        curState = STATE_NORMAL
        gravity = Gravity.CENTER
    }

    fun setState(state: Int) {
        this.curState = state
        // postInvalidate can be called from any thread; the new state takes effect in the next
        // onDraw.
        postInvalidate()
    }

    fun setDownLoadProgress(percent: Int) {
        this.curPercent = percent
        // The label shows the raw value, e.g. 45 becomes "45%"; the value is stored without
        // clamping.
        text = "$percent%"
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (curState) {
            STATE_NORMAL -> {
                // 未开始
                curPercent = 0
                background = normalBackground
            }
            STATE_DOWNLOADING -> {
                // 下载中
                // Fill width scales with curPercent: a width of 300 px at 45% gives 135 px.
                val percent = (measuredWidth * (curPercent / 100F)).toInt()
                downLoadRect.set(0, 0, percent, measuredHeight)
                downLoadBackground?.bounds = downLoadRect
                // Drawn after super.onDraw, so the fill is painted over the text, not behind it.
                downLoadBackground?.draw(canvas)
            }
            STATE_COMPLETE -> {
                // Replaces the percentage label with the completion string from resources.
                text = resources.getString(R.string.download_complete)
                background = completeBackground
            }
        }
    }


    companion object {

        /**
         * 未开始
         */
        const val STATE_NORMAL = 0

        /**
         * 下载中
         */
        const val STATE_DOWNLOADING = 1

        /**
         * 下载完成
         */
        const val STATE_COMPLETE = 2

    }

}
