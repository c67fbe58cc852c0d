/*
 * Logs debug, info and error text under one fixed tag.
 */
package com.pelnetro.common_library;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * A Throwable is logged with its stack trace.
     */
    public static void e(Object msg) {
        // Non-Throwable objects, null included, go through String.valueOf.
        Log.e(TAG, msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
    }
}
