/*
 * Cycles texts through a TextSwitcher with a runnable that advances the index, shows the next text
 * and posts itself again. bindData stores the texts and resets the index, and startSwitch shows
 * the current text and starts the cycle. Attaching and detaching restart and stop the cycle, so
 * nothing runs while the view is off-window. Until startSwitch sets an interval, attaching starts
 * nothing.
 */
package com.jaltevel.main.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * A one-line text ticker: shows the bound texts one after another, switching every interval.
 */
class CustomTextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {

    private var texts: Array<out CharSequence?> = emptyArray()
    private var index = 0
    private var interval = 0L

    private val switchTask = object : Runnable {
        override fun run() {
            // Wraps with modulo, so with 3 texts the index goes 0, 1, 2, 0. The task is only
            // posted after checking that texts is not empty, and bindData with an empty array
            // removes it, so the modulo never divides by zero.
            index = (index + 1) % texts.size
            // setText plays the in and out animations, unlike setCurrentText.
            setText(texts[index])
            postDelayed(this, interval)
        }
    }

    init {
        // The factory builds the two child TextViews that TextSwitcher alternates between.
        setFactory {
            TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }
    }

    fun setInAnimation(animResId: Int) {
        inAnimation = AnimationUtils.loadAnimation(context, animResId)
    }

    fun setOutAnimation(animResId: Int) {
        outAnimation = AnimationUtils.loadAnimation(context, animResId)
    }

    fun bindData(data: Array<out CharSequence?>) {
        texts = data
        index = 0
        // A non-empty array restarts nothing. A running cycle carries on over the new texts, and
        // because index is now 0, its next tick shows the second text.
        if (data.isEmpty()) removeCallbacks(switchTask)
    }

    /** Shows the first text at once, then the next one every intervalMillis. */
    fun startSwitch(intervalMillis: Long) {
        removeCallbacks(switchTask)
        if (texts.isEmpty()) return
        interval = intervalMillis
        // setCurrentText shows the text without animation.
        setCurrentText(texts[index])
        postDelayed(switchTask, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes a ticker that was stopped by an earlier detach.
        removeCallbacks(switchTask)
        if (interval > 0 && texts.isNotEmpty()) postDelayed(switchTask, interval)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(switchTask)
        super.onDetachedFromWindow()
    }
}
