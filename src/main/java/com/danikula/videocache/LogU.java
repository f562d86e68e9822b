/*
 * Static logging helpers that write debug or error lines under one fixed tag, each gated by the
 * mutable logEnabled flag.
 */
package com.danikula.videocache;

import android.util.Log;

public class LogU {
    public static boolean logEnabled = true;

    public static void d(String msg) {
        if (logEnabled) {
            Log.d("hapivideocache", msg);
        }
    }

    /**
     * Appends only the throwable's message, with no separator and no stack trace.
     */
    public static void d(String message, Throwable throwable) {
        if (logEnabled) {
            Log.d("hapivideocache", message + throwable.getMessage());
        }
    }

    public static void e(String message, Throwable throwable) {
        if (logEnabled) {
            Log.e("hapivideocache", message + throwable.getMessage());
        }
    }

    public static void e(String msg) {
        if (logEnabled) {
            Log.e("hapivideocache", msg);
        }
    }
}
