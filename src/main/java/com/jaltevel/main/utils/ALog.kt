package com.jaltevel.main.utils

import android.util.Log

/**
 * App log with one fixed tag. A null message is logged as "null".
 */
object ALog {
    private const val TAG = "ALog"

    @JvmStatic
    fun D(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun E(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun I(msg: String?) {
        Log.i(TAG, msg.toString())
    }
}
