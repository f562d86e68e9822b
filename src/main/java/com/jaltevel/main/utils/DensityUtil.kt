/*
 * Two dp-to-pixel conversions that differ only in how they round.
 */
package com.jaltevel.main.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {

    /**
     * Without a context the system display metrics are used.
     */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        // This one truncates instead: 10 dp at density 2.75 gives 27 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }
}
