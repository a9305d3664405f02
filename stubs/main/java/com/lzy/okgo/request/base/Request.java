// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * One HTTP request: its URL, tag and fields, built up by chained calls that return the request
 * itself (R), then sent by execute.
 *
 * When the system property huishou.server holds a base URL (such as http://127.0.0.1:8080), the
 * request goes to that base with the original URL's own path and query; unset, to the URL as
 * written.
 */
public abstract class Request<T, R extends Request> {

    private static final String TAG = "OkGo";

    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request for the given address (already moved to huishou.server). */
    protected abstract okhttp3.Request generateRequest(String url);

    /** The address with the text fields appended as its query. */
    protected HttpUrl urlWithQuery(String url) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /**
     * Calls onStart here, sends the request on OkHttp's own threads, converts the body there, and
     * posts onSuccess or onError, then onFinish, to the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        okhttp3.Request request = generateRequest(serverUrl(url));
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(delivery, callback,
                                new IOException("HTTP " + response.code() + " for " + response.request().url()));
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(delivery, callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Handler delivery, final AbsCallback<T> callback, Throwable e) {
        Log.w(TAG, "request to " + url + " failed", e);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error());
                callback.onFinish();
            }
        });
    }

    private static String serverUrl(String url) {
        // OkGo itself reads no such property and always sends the request to the URL as written.
        String server = System.getProperty("huishou.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl original = HttpUrl.get(url);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String query = original.encodedQuery();
        return server + original.encodedPath() + (query == null ? "" : "?" + query);
    }
}
