/*
 * Reads, writes and removes the stored download task id through PreferenceUtil, using
 * MyApp.getInstance() as the context, which is null until MyApp.onCreate has run.
 */
package com.selmevia.gxcf.utils;

import com.selmevia.gxcf.app.MyApp;

/**
 * Values kept in PreferenceUtil under fixed keys.
 */
public class KeyUtils {

    /**
     * 当前下载任务id, -1 when there is none
     */
    public static long getDownloadTaskId() {
        return PreferenceUtil.getInstance(MyApp.getInstance()).getLong(PreferenceUtil.DOWNLOAD_TASK_ID, -1);
    }

    public static void setDownloadTaskId(long id) {
        PreferenceUtil.getInstance(MyApp.getInstance()).setLong(PreferenceUtil.DOWNLOAD_TASK_ID, id);
    }

    public static void removeDownloadTaskId() {
        PreferenceUtil.getInstance(MyApp.getInstance()).remove(PreferenceUtil.DOWNLOAD_TASK_ID);
    }
}
