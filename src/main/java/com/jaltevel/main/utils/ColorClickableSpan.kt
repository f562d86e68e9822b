package com.jaltevel.main.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A clickable span drawn in the given colour resource and without the link underline.
 */
abstract class ColorClickableSpan(@ColorRes private val colorRes: Int, private val context: Context?) :
    ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        context?.let { ds.color = ContextCompat.getColor(it, colorRes) }
        ds.isUnderlineText = false
    }
}
