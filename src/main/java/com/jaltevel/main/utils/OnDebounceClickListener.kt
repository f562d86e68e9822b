/*
 * Wraps a click listener and drops any click arriving within judgeTime milliseconds of the last
 * accepted one.
 */
package com.jaltevel.main.utils

import android.view.View

class OnDebounceClickListener(
    private val onClickListener: View.OnClickListener,
    private val judgeTime: Long = 500
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        val timeInterval = curTime - lastClickTime
        // Dropped clicks don't move lastClickTime; a negative gap means the clock moved backwards,
        // and it is accepted.
        if (timeInterval >= judgeTime || timeInterval < 0) {
            lastClickTime = curTime
            onClickListener.onClick(v)
        }
    }
}
