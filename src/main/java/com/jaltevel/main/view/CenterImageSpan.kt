package com.jaltevel.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws the drawable as a square as tall as the text line, centred on the line, e.g. a small avatar
 * at the start of a ticker text.
 */
class CenterImageSpan(context: Context, drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val metrics = paint.fontMetricsInt
        val size = metrics.descent - metrics.ascent
        drawable.setBounds(0, 0, size, size)
        fm?.let {
            it.ascent = metrics.ascent
            it.descent = metrics.descent
            it.top = metrics.top
            it.bottom = metrics.bottom
        }
        return size
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // Centre of the drawable on the centre of the line.
        val transY = (top + bottom - d.bounds.height()) / 2f
        canvas.translate(x, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
