/*
 * Gives an ImageSpan a line height that matches its drawable and draws the drawable centered
 * between the line's top and bottom, so an inline icon lines up with the middle of the surrounding
 * text.
 */
package com.selmevia.gxcf.utils.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SpanImageSpan extends ImageSpan {

    public SpanImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * 重写getSize和draw来实现文字与图片的居中显示
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 获取字体高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            // 图片高度的一半
            int centerY = drHeight / 2;
            // 字体高度的四分之一
            int fontHeightCenterY = fontHeight / 4;
            // Ascent becomes -(half image + quarter font) and descent becomes half image - quarter
            // font, so the line spans about the image height. Example: font top -30 and bottom 8
            // with an image 40 high give 20 and 9, so ascent is -29, descent is 11, and the total
            // is 40.
            int top = centerY - fontHeightCenterY;
            int bottom = top;
            fm.top = fm.ascent = -(centerY + fontHeightCenterY);
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centers the image in the line box; top 0, bottom 50 and an image 40 high give a shift of
        // 5.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
