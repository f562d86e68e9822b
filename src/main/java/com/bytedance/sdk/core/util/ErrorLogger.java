/*
 * Writes any throwable to the error log with its stack trace; a null message logs as "null".
 */
package com.bytedance.sdk.core.util;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
