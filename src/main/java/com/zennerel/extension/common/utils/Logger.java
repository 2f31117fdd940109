/*
 * Writes debug lines and exceptions to logcat under one fixed tag.
 */
package com.zennerel.extension.common.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "ZennerelExtension";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(Exception e) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
