// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of one request. onStart runs on the thread that calls execute, before the request goes
 * out; then onSuccess or onError, then onFinish, on the main thread. convertResponse runs on the
 * network thread and turns the HTTP body into T.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** A failed connection, a non-2xx status or a body that could not be converted. */
    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
