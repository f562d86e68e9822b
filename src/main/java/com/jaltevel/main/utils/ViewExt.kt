/*
 * View and EditText extensions: a debounced click listener, an input filter that rejects emoji and
 * punctuation, and a helper that runs a suspend block on the main thread.
 */
package com.jaltevel.main.utils

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * View点击事件防抖动处理
 * @param judgeTime 间隔触发点击事件时间
 * @param onClickListener 点击事件回调
 */
fun View.setOnDebounceClickListener(judgeTime: Long = 500L, onClickListener: View.OnClickListener) {
    setOnClickListener(OnDebounceClickListener(onClickListener, judgeTime))
}

fun EditText.filterEmoji(array: Array<InputFilter> = emptyArray()) {
    // Assigning filters replaces the EditText's current filters, so existing ones survive only if
    // they are passed in array.
    filters = array.plus(object : InputFilter {
        var emoji = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )
        var speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {


            // An empty string discards the whole inserted chunk when any character matches; null
            // keeps the input unchanged.
            val emojiMatch = emoji.matcher(source)
            if (emojiMatch.find()) {
                return ""
            }
            val pattern: Pattern = Pattern.compile(speChat)
            val matcher= pattern.matcher(source.toString())
            if (matcher.find()) {
                return ""
            }
            return null
        }


    })
}


fun View.launch(block: suspend () -> Unit) {
    context
    // Each call starts a new MainScope, so the block runs on the main dispatcher.
    MainScope().launch {
        block()
    }
}
