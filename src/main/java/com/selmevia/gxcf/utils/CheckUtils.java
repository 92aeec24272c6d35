/*
 * Guards a string argument: null or "" throws IllegalArgumentException carrying the caller's
 * message.
 */
package com.selmevia.gxcf.utils;

import android.text.TextUtils;

public class CheckUtils {

    /**
     * 为空时抛出 IllegalArgumentException(message)
     */
    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
