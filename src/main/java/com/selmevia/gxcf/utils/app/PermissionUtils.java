/*
 * Requests runtime permission groups through RxPermissions and then either calls back or sends the
 * user toward app settings. Each request method asks for its set of permissions, receives a single
 * Boolean that is true only when the whole set is granted, and then runs the callback's accept. On
 * any denial it opens the shared dialog, whose confirm button passes the context to
 * MyApp.toAppSetting. The callback is optional: when it is null, a grant does nothing.
 */
package com.selmevia.gxcf.utils.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selmevia.gxcf.R;
import com.selmevia.gxcf.app.MyApp;
import com.selmevia.gxcf.callback.PermissionsCallBack;
import com.selmevia.gxcf.widget.MyDialog;

import io.reactivex.functions.Consumer;

public class PermissionUtils {
    /**
     * 摄像头功能
     */
    public static void camera(final Activity activity, final PermissionsCallBack callBack) {
        // A new RxPermissions is built for the given activity on each call, and its request result
        // arrives in the Consumer below.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Storage and camera are requested together, so a single refused
                        // permission makes this false and shows the dialog naming both.
                        if (aBoolean) {
                            if (callBack != null) {
                                callBack.accept();
                            }
                        } else {
                            //只要有一个被禁止就跳出提示
                            PermissionUtils.showToAppSettingDialog(activity, "摄像头和存储");
                        }
                    }
                });
    }

    /**
     * 通讯录
     */
    public static void contacts(final Activity activity, final PermissionsCallBack callBack) {
        // Only READ_CONTACTS is requested, so the Boolean reflects that one permission.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (callBack != null) {
                                callBack.accept();
                            }
                        } else {
                            //只要有一个被禁止就跳出提示
                            PermissionUtils.showToAppSettingDialog(activity, "获取联系人");
                        }
                    }
                });
    }

    /**
     * 定位功能
     */
    public static void location(final Activity activity, final PermissionsCallBack callBack) {
        // Only coarse location is requested; fine location is not part of this check.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (callBack != null) {
                                callBack.accept();
                            }
                        } else {
                            //只要有一个被禁止就跳出提示
                            PermissionUtils.showToAppSettingDialog(activity, "位置信息");
                        }
                    }
                });
    }

    /**
     * 文件读写功能
     */
    public static void file(final Activity activity, final PermissionsCallBack callBack) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Logs the combined grant result under the tag "lgh" before branching.
                        KLog.e("lgh", "--------accept-----" + aBoolean);
                        if (aBoolean) {
                            if (callBack != null) {
                                callBack.accept();
                            }
                        } else {
                            //只要有一个被禁止就跳出提示
                            PermissionUtils.showToAppSettingDialog(activity, "存储信息");
                        }
                    }
                });
    }

    /**
     * 权限提示对话框
     *
     * @param context
     */
    public static void showToAppSettingDialog(final Context context, String permissionName) {
        // The permissionName text is inserted into the R.string.permission format, for example
        // "位置信息" from location().
        String message = String.format(context.getString(R.string.permission), permissionName);
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setTitleVisibility(View.GONE);
        builder.setMessage(message);
        // Cancel just closes the dialog, and the denied feature is not retried.
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm passes the context to MyApp.toAppSetting and then closes the
                        // dialog.
                        MyApp.toAppSetting(context);
                        dialog.dismiss();

                    }
                });

        builder.create().show();
    }

    /**
     * 合并权限
     */
    public static void allPermission(final Activity activity, final PermissionsCallBack callBack) {
        // Storage, phone state and contacts are requested in one call; if any of the four is
        // refused, the dialog names all three groups.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (callBack != null) {
                                callBack.accept();
                            }
                        } else {
                            //只要有一个被禁止就跳出提示
                            PermissionUtils.showToAppSettingDialog(activity, "存储信息,手机状态,通讯录权限");
                        }
                    }
                });
    }

}
