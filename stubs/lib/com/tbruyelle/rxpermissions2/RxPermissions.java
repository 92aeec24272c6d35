/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no reachable registry serves:
 * only what this app calls. The answer to a permission request is the device's; here it is
 * whatever the host has granted the app.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits true when the activity holds every permission asked, else false.
     */
    public Observable<Boolean> request(String... permissions) {
        // Unlike RxPermissions, never asks the user; it answers from current grants.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
