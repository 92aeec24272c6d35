/*
 * Reads this package's version code and the device's ANDROID_ID, and opens the system details page
 * for this app.
 */
package com.selmevia.gxcf.utils.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class AppUtils {

    /**
     * 版本号
     */
    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands in as the version when the package lookup fails.
            return 0;
        }
    }

    /**
     * 设备标识
     */
    public static String getDeviceToken(Context context) {
        // NetPresenterTest sets this secure setting to check that the device id reaches requests.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
