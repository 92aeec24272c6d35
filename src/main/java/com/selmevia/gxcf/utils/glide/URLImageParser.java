/*
 * Supplies images for Html.fromHtml. Each img source gets an empty drawable at once while Glide
 * loads the bitmap. The callback then scales the bitmap to the TextView width, fills the drawable
 * and makes the TextView lay out again so the image appears.
 */
package com.selmevia.gxcf.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selmevia.gxcf.R;
import com.selmevia.gxcf.utils.BitmapUtils;

public class URLImageParser implements Html.ImageGetter {
    private TextView textView;
    private Context mContext;

    public URLImageParser(Context mContext, TextView textView) {
        this.mContext = mContext;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before the load finishes, so it has no bitmap or bounds until onResourceReady
        // sets them; this same object must be filled later rather than replaced.
        final URLDrawable urlDrawable = new URLDrawable();
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        //图片加载出来前，显示的图片
        options.placeholder(R.color.divider_color);
        //url为空或图片地址找不到时，显示的图片
        options.error(R.color.divider_color);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int screenWidth = textView.getWidth();
                        // 文本还未布局时宽度为0，按屏幕宽度缩放
                        if (screenWidth == 0) {
                            screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                        }

                        // Both branches make the image as wide as the view and keep its aspect
                        // ratio: a wide image shrinks and a narrow one is enlarged. Example with
                        // width 1080: 2160x1000 becomes 1080x500.
                        if (resource.getWidth() > screenWidth) {
                            float ratioSource = (float)screenWidth / resource.getWidth() ;
                            int scaleTarget = (int) (resource.getWidth() * ratioSource);
                            int scaleTargetH = (int) (resource.getHeight() * ratioSource);
                            // The bounds set here decide how much room the span takes when the
                            // text is laid out again.
                            urlDrawable.setBounds(0, 0, scaleTarget, scaleTargetH);
                            Bitmap bitmapZoom = BitmapUtils.scaleBitmap(resource, scaleTarget, scaleTargetH);
                            urlDrawable.setBitmap(bitmapZoom);

                        } else {
                            // Here the ratio is at least 1, so with width 1080 an image of 540x300
                            // becomes 1080x600.
                            float ratioSource = (float)screenWidth / resource.getWidth() ;
                            int scaleTarget = screenWidth;
                            int scaleTargetH = (int) (resource.getHeight() * ratioSource);
                            urlDrawable.setBounds(0, 0, scaleTarget, scaleTargetH);
                            Bitmap bitmapZoom = BitmapUtils.scaleBitmap(resource, scaleTarget, scaleTargetH);
                            urlDrawable.setBitmap(bitmapZoom);
                        }

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                textView.invalidate();
                                // Setting the same text again makes the TextView lay it out anew,
                                // so the drawable's new bounds are measured; invalidate alone
                                // would redraw at the old size.
                                textView.setText(textView.getText());

                            }
                        });

                    }
                });
        return urlDrawable;
    }
}
