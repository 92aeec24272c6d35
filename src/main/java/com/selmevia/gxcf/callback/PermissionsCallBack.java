package com.selmevia.gxcf.callback;

/**
 * Called when every permission asked for is held.
 */
public interface PermissionsCallBack {
    /**
     * Takes no arguments, so it cannot tell which permissions were granted.
     */
    void accept();
}
