/*
 * Scales a bitmap to exactly the given width and height with filtering, ignoring aspect ratio.
 */
package com.selmevia.gxcf.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * 缩放到给定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
