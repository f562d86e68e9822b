package com.jaltevel.main.utils

import android.os.SystemClock

object CheckClick {
    private var lastClickTime = 0L
    private var lastExitTime = 0L

    /**
     * True for a repeated click: one that comes within 1 s of the previous call.
     */
    @JvmStatic
    fun isClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val repeated = now - lastClickTime < 1000L
        lastClickTime = now
        return repeated
    }

    /**
     * True when the back key is pressed a second time within 2 s; the first press only arms it.
     */
    @JvmStatic
    fun isExitApp(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastExitTime != 0L && now - lastExitTime < 2000L) {
            lastExitTime = 0L
            return true
        }
        lastExitTime = now
        return false
    }
}
