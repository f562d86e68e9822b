/*
 * Copies text to the system clipboard through one shared, lazily created instance. The clip is
 * labelled "text", and a null text is copied as an empty string.
 */
package com.jaltevel.main.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
class CopyLinkTextHelper private constructor(private val context: Context) {

    fun CopyText(text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    companion object {
        @Volatile
        private var instance: CopyLinkTextHelper? = null

        @JvmStatic
        fun getInstance(context: Context?): CopyLinkTextHelper {
            return instance ?: synchronized(this) {
                // Only the first call builds the instance, so only that call needs a non-null
                // context, and a null one throws there. Later calls ignore the argument. Storing
                // the application context means no activity is held by the instance.
                instance ?: CopyLinkTextHelper(context!!.applicationContext).also { instance = it }
            }
        }
    }
}
