/*
 * Downloads and installs a newer build of this app. upgrade first looks in the public Downloads
 * folder for a package under a fixed temp name; if it has this app's package name and signatures,
 * it is installed straight away when its version name matches, and deleted when it does not.
 * Otherwise, once storage permission is granted, downloadApk enqueues a DownloadManager job, or
 * reuses a running one whose id is kept in KeyUtils, and DownloadReceiver installs the file on
 * completion. downloadApk must run before registerBroadcast so the shared downloadId is set before
 * the receiver compares against it.
 */
package com.selmevia.gxcf.utils.upgrade;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selmevia.gxcf.utils.CheckUtils;
import com.selmevia.gxcf.utils.KeyUtils;
import com.selmevia.gxcf.utils.app.AppUtils;
import com.selmevia.gxcf.widget.MyDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;

public class UpgradeManager {

    private Activity activity;
    /**
     * Id of the job this instance waits for. It stays 0 until downloadApk enqueues or adopts a
     * job, and the receiver acts only on a completion with this id.
     */
    private long downloadId = 0;
    private DownloadManager downloadManager;

    private BroadcastReceiver broadcastReceiver;

    public UpgradeManager(Activity activity) {
        this.activity = activity;
        this.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Url, name and version must be non-empty; the notification text may be empty, in which case
     * no description is set.
     */
    public void upgrade(final String downloadUrl, final String appName, final String appVersion, final String descNotification) {
        CheckUtils.checkNotEmpty(downloadUrl, "url is empty");
        CheckUtils.checkNotEmpty(appName, "appName is empty");
        CheckUtils.checkNotEmpty(appVersion, "appVersion is empty");
        // 如果存在升级包，判断版本号，存在直接安装
        String exist = existUpgradeApk();
        if (!TextUtils.isEmpty(exist)) {
            String tempFilePath = downloadTempPath() + downloadTempName(activity);
            File file = new File(tempFilePath);
            if (file.exists()) {
                // Exact string match on the version name: 1.2.0 and 1.2 count as different, so the
                // old file is deleted and a fresh download starts.
                if (appVersion.equals(exist)) {
                    // 直接安装
                    InstallApkUtil.install(activity, tempFilePath);
                    return;
                } else {
                    // 不相同删除已有安装包
                    file.delete();
                }
            }
        }

        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            // The notification title is the name and version joined by a
                            // full-width colon, e.g. App：2.0.
                            String appNameSpace = appName + "："+appVersion;
                            downloadApk(downloadUrl, downloadTempName(activity), appNameSpace, descNotification);
                            // Registered after downloadApk so that downloadId is already set when
                            // a completion broadcast arrives.
                            registerBroadcast();
                        } else {
                            // If permission is refused, no download starts; the dialog only offers
                            // a button that calls AppUtils.getAppDetailSettingIntent.
                            MyDialog.Builder builder = new MyDialog.Builder(activity);
                            builder.setTitle("温馨提示");
                            builder.setMessage("下载升级包，需要读写手机存储权限，请设置读写手机存储权限-系统-设置");
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppUtils.getAppDetailSettingIntent(activity);
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }

                });
    }

    /**
     * Looks up the job id saved by an earlier downloadApk and reports false when the query returns
     * no row or the job is in any other state.
     */
    private boolean isTaskRunning() {
        //构造查询条件
        long taskId = KeyUtils.getDownloadTaskId();

        DownloadManager.Query query = new DownloadManager.Query();
        //设置筛选条件
        query.setFilterById(taskId);
        Cursor c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            // 获取已下载文件的状态
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // 正在下载、暂停或等待中均视为任务进行中
            if (DownloadManager.STATUS_RUNNING == status || DownloadManager.STATUS_PAUSED ==
                    status || DownloadManager.STATUS_PENDING == status) {
                c.close();
                return true;
            }
        }
        if (c != null) {
            c.close();
        }
        return false;
    }

    private void downloadApk(String downloadUrl, String appName, String
            title, String description) {
        // 检查当前任务，如果已经存在，接着等它完成，直接返回
        if (isTaskRunning()) {
            // Adopts the running job's id so the receiver registered next reacts to that job
            // instead of starting a second download.
            downloadId = KeyUtils.getDownloadTaskId();
            return;
        }

        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        //title为下载中通知栏的标题
        request.setTitle(title);
        //下载中通知栏的消息
        if (!TextUtils.isEmpty(description)) {
            request.setDescription(description);
        }

        //下载中通知栏显示
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE);

        //显示在“正在下载中”和“已经下载”页面里，即系统的下载管理里面可以看到
        request.setVisibleInDownloadsUi(true);

        // 用于设置用户在哪种网络环境下可以进行下载操作
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // With the network types above, downloads run on Wi-Fi or mobile data but not while
        // roaming.
        request.setAllowedOverRoaming(false);

        request.setMimeType("application/vnd.android.package-archive");

        //sdcard的目录下的download文件夹
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // appName here is the temp file name from downloadTempName, so the file lands at
            // downloadTempPath() plus that name, where existUpgradeApk looks next time. Without
            // mounted storage no destination is set.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName);
        }

        downloadId = downloadManager.enqueue(request);

        // 保存当前任务id
        KeyUtils.setDownloadTaskId(downloadId);
    }

    public static String downloadTempName(Context context) {
        String name = "_temp@" + context.getPackageName();
        return name + ".apk";
    }

    /**
     * Returns the public Downloads folder ending in a separator, or an empty string when external
     * storage is not mounted, which leaves callers with only the bare file name.
     */
    public static String downloadTempPath() {
        String sep = File.separator;
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            if (!path.endsWith(sep)) {
                path = path + sep;
            }

        }
        return path;
    }

    /**
     * 检查本地是否存在升级包,存在返回当前存在的版本号
     */
    private String existUpgradeApk() {
        String path = downloadTempPath() + downloadTempName(activity);
        if (new File(path).exists()) {
            PackageManager pm = activity.getPackageManager();
            // GET_SIGNATURES is requested so that isSameSigner can compare the archive's
            // signatures.
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);

            if (info != null && isSameSigner(pm, info)) {
                return info.versionName;
            }
        }
        return null;
    }

    private boolean isSameSigner(PackageManager pm, PackageInfo archive) {
        // A package with a different package name or with no signatures is never treated as an
        // upgrade.
        if (archive.signatures == null || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // The installed app must have at least one signature, and the full signature arrays
            // must match element by element.
            return own.signatures != null && own.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void registerBroadcast() {
        // 已有下载任务时先移除旧的广播接受者，避免重复安装
        unregisterBroadcast();
        broadcastReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        activity.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast() {
        if (broadcastReceiver != null) {
            activity.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 下载完成广播
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // -1 is the fallback when the extra is missing, and it is never accepted below.
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions of other downloads are ignored, and the receiver stays registered.
                if (downloadId == downId && downId != -1 && downloadManager != null) {
                    // A null URI means the job did not finish with a file, so it is reported as a
                    // failure.
                    Uri downUri = downloadManager.getUriForDownloadedFile(downloadId);
                    if (downUri != null) {
                        // 安装并移除广播接受者
                        InstallApkUtil.install(activity, downUri);
                        unregisterBroadcast();
                        // Clearing the saved id stops a later isTaskRunning from finding this
                        // finished job.
                        KeyUtils.removeDownloadTaskId();
                    } else {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        // On failure the saved task id is kept; only the receiver is removed.
                        unregisterBroadcast();
                    }
                }
            }
            // 点击通知栏事件广播
            else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
