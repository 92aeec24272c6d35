/*
 * Stand-in for KLog (com.socks.library), which no reachable registry serves: only what this app
 * calls, written to android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
