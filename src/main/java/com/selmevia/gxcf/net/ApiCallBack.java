/*
 * Routes callback results into two hooks: a non-null response goes to onSuccess, while a null
 * response or a Throwable becomes a message string for onFailure(String).
 */
package com.selmevia.gxcf.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class ApiCallBack<T> implements CallBack<T> {

    @Override
    public void onResponse(T response) {
        if (response == null) {
            onFailure("服务器繁忙");
            return;
        }
        onSuccess(response);
    }

    @Override
    public void onFailure(Throwable t) {
        // Timeouts get their own fixed text; connection, unknown-host and JSON errors share one
        // text; any other throwable passes its getMessage, which may be null.
        String msg = t instanceof SocketTimeoutException ? "连接超时,请稍候再试" : t instanceof ConnectException ? "网络繁忙，请稍候再试" :
                t instanceof UnknownHostException ? "网络繁忙，请稍候再试" : t instanceof JSONException ? "网络繁忙，请稍候再试" : t.getMessage();
        onFailure(msg);
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(String msg);
}
