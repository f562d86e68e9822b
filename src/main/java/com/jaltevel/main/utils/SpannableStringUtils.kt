package com.jaltevel.main.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableStringUtils {

    /**
     * Starts a styled text with [text] as its first segment. The context is not needed for the
     * spans themselves; sizes are given in dp or px.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getBuilder(text: CharSequence, context: Context?): Builder = Builder(text)

    /**
     * Each append starts a new segment, and the setters style the latest segment only.
     */
    class Builder internal constructor(text: CharSequence) {
        private val builder = SpannableStringBuilder()
        private var start = 0

        init {
            append(text)
        }

        fun append(text: CharSequence): Builder {
            start = builder.length
            builder.append(text)
            return this
        }

        fun setTextSize(size: Int, isDp: Boolean): Builder = span(AbsoluteSizeSpan(size, isDp))

        fun setForegroundColor(color: Int): Builder = span(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan): Builder = span(clickSpan)

        fun setBold(): Builder = span(StyleSpan(Typeface.BOLD))

        fun create(): SpannableStringBuilder = builder

        private fun span(what: Any): Builder {
            builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }
}
