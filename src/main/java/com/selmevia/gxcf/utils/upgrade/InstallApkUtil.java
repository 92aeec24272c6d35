/*
 * Starts the system package installer on an APK given as a file path or Uri; the path form wraps
 * the path in a file Uri.
 */
package com.selmevia.gxcf.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调起系统安装器
 */
public class InstallApkUtil {

    public static void install(Context context, String path) {
        install(context, Uri.fromFile(new File(path)));
    }

    public static void install(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows a non-activity context; the read grant lets the installer open a content
        // Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
