/*
 * Writes errors to the Android log under the tag "zennonor".
 */
package com.zennonor.www.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "zennonor";

    public static void e(String msg) {
        // String.valueOf turns a null message into "null", because Log rejects a null message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
