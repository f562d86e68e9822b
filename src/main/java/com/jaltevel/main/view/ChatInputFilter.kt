package com.jaltevel.main.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji and other pictographs (surrogate pairs and "other symbol" characters) from chat
 * input; all other text passes unchanged.
 */
class ChatInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            val type = Character.getType(c)
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                changed = true
            } else {
                kept.append(c)
            }
        }
        // null keeps the source as typed.
        return if (changed) kept else null
    }
}
