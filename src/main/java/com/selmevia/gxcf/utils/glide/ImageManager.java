/*
 * Wraps Glide so callers can load a remote URL, a local file path or an app resource into an
 * ImageView or a bitmap target with one static call. Most loaders first build their request
 * settings through options(), which returns a new RequestOptions on every call, so a caller that
 * adds a transform, as loadCircleImage does, changes only its own request. Paths are turned into
 * URIs before loading: local paths get a file scheme, and resource ids become android.resource
 * URIs through resourceIdToUri. The getImageUrl helpers only build strings and load nothing.
 */
package com.selmevia.gxcf.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selmevia.gxcf.R;

public class ImageManager {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    /**
     * The same id serves as both placeholder and error image, so a failed load leaves the
     * placeholder on screen; overloads without an id pass R.color.divider_color.
     */
    public static RequestOptions options(int placeholderId) {
        RequestOptions options = new RequestOptions();
        //图片缩放
        options.fitCenter();

        //图片加载出来前，显示的图片
        options.placeholder(placeholderId);

        //url为空或图片地址找不到时，显示的图片
        options.error(placeholderId);

        //DiskCacheStrategy.ALL 使用DATA和RESOURCE缓存远程数据
        options.diskCacheStrategy(DiskCacheStrategy
                .ALL);

        return options;
    }

    //加载网络图片
    public static void loadUrlImage(Context context, int placeholderId, String imageUrl, ImageView
            imageView) {
        RequestOptions options = ImageManager.options(placeholderId);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadUrlImage(Context context, String imageUrl, ImageView
            imageView) {

        RequestOptions options = ImageManager.options(R.color.divider_color);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH +
                resourceId);
    }


    //加载本地图片
    public static void loadLocalImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions options = options(R.color.divider_color);
        String url = "file://" + imageUrl;

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    //加载本地图片
    public static void loadLocalImage(Context context, int placeholderId, String imageUrl,
                                      ImageView
                                              imageView) {
        RequestOptions options = options(placeholderId);
        String url = "file://" + imageUrl;

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadResImage(Context context, int resourceId, ImageView imageView) {
        Uri uri = resourceIdToUri(context, resourceId);

        // No options are applied here, so unlike the other loaders there is no placeholder, no
        // error image and no fitCenter.
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    public static void loadResImage(Context context, int placeholderId, int resourceId, ImageView
            imageView) {
        RequestOptions options = options(placeholderId);

        Uri uri = resourceIdToUri(context, resourceId);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Appends a fill-mode resize query; for url a.jpg, width 300 and height 200 the result is
     * a.jpg?x-oss-process=image/resize,m_fill,h_200,w_300. Because the query starts with a
     * question mark, imgUrl is expected to carry no query of its own.
     */
    public static String getImageUrl(String imgUrl, int imgWidth, int imgHeight) {
        return new StringBuffer(255)
                .append(imgUrl)
                .append("?x-oss-process=image/resize,m_fill,h_")
                .append(imgHeight)
                .append(",w_")
                .append(imgWidth).toString();
    }

    /**
     * Same as the overload above, with width and height fixed at 100.
     */
    public static String getImageUrl(String imgUrl) {
        return new StringBuffer(255)
                .append(imgUrl)
                .append("?x-oss-process=image/resize,m_fill,h_")
                .append(100)
                .append(",w_")
                .append(100).toString();
    }

    //加载网络图片
    public static void loadUrlBitmap(Context context, int placeholderId, String imageUrl, SimpleTarget<Bitmap> target) {
        // asBitmap hands the decoded Bitmap to the target's callback instead of drawing it into a
        // view, so the caller decides what to do with it.
        RequestOptions options = options(placeholderId);

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(target);
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView
            imageView) {
        RequestOptions options = ImageManager.options(R.color.divider_color);
        // Changing this object touches no other request, since options() builds a new one per
        // call.
        options.transform(new GlideCircleTransform());

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }
}
