package com.selmevia.gxcf.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests NetPresenter builds and parses their replies.
 */
public class ApiUtils {

    /**
     * The system property "backend" (e.g. http://127.0.0.1:8089) replaces scheme, host and port
     * of every request; unset, the URL goes where the code names it.
     */
    private static final String BACKEND = "backend";

    /**
     * One client serves every call, so connections and threads are shared across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * GET url when subscribed; emits the reply body, a non-2xx reply is an error.
     */
    public static Observable<String> get(final String url) {
        // Nothing is sent until subscription, and no subscribeOn is applied here, so the request
        // runs on whichever thread subscribes.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The backend property is read on every request, so setting or clearing it affects
                // the next call.
                Request request = new Request.Builder().url(backendUrl(url)).build();
                Response response = client.newCall(request).execute();
                try {
                    // A non-2xx reply becomes an error with text such as "HTTP 404 Not Found",
                    // which is what onFailure receives.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    return response.body().string();
                } finally {
                    // The response is closed in finally, so the connection is released even when
                    // reading the body throws.
                    response.close();
                }
            }
        });
    }

    private static HttpUrl backendUrl(String url) {
        // A malformed URL throws here, inside the callable, so it reaches subscribers as the
        // Observable's error.
        HttpUrl httpUrl = HttpUrl.get(url);
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return httpUrl;
        }
        HttpUrl host = HttpUrl.get(backend);
        return httpUrl.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    /**
     * Parses json with the project's Gson; a reply that is not the expected JSON throws JSONException.
     */
    public static <T> T json2Object(Class<T> clazz, String json) throws JSONException {
        try {
            return MyGsonBuilder.createGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Gson's unchecked parse errors, for example an HTML body, become the checked
            // JSONException that callers handle.
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Subscribes and delivers the result or the error to callBack on the main thread.
     */
    public static <T> Disposable toSubscribe(Observable<T> observable, final CallBack<T> callBack) {
        // Network, HTTP and parse errors all end in onFailure; disposing the returned Disposable
        // stops either callback from running.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callBack.onResponse(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }
}
