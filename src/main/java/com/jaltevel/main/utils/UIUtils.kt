/*
 * Returns the width and height in pixels from the context's current display metrics.
 */
package com.jaltevel.main.utils

import android.content.Context

object UIUtils {

    @JvmStatic
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
