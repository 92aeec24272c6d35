package com.selmevia.gxcf.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stands in for an HTML image until its bitmap arrives; draws nothing before setBitmap.
 */
public class URLDrawable extends BitmapDrawable {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn unscaled at the top left, ignoring the drawable's bounds; nothing is drawn before
        // setBitmap.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
