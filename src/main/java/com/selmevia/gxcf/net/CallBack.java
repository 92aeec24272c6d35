/*
 * A two-method contract for delivering either a response or a failure throwable.
 */
package com.selmevia.gxcf.net;

public interface CallBack<T> {
    void onResponse(T response);

    void onFailure(Throwable t);
}
