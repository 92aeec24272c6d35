/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before then; toAppSetting opens this app's system settings page.
 */
package com.selmevia.gxcf.app;

import android.app.Application;
import android.content.Context;

import com.selmevia.gxcf.utils.app.AppUtils;

public class MyApp extends Application {
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toAppSetting(Context context) {
        AppUtils.getAppDetailSettingIntent(context);
    }
}
