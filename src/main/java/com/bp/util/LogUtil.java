/*
 * Writes app messages to the Android log under the single tag LWP; the Throwable overload logs the
 * exception's text together with its stack trace.
 */
package com.bp.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LWP";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
