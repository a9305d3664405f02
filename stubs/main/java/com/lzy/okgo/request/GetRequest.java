// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * A GET request; its text fields go into the query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(String url) {
        return new okhttp3.Request.Builder()
                .url(urlWithQuery(url))
                .get()
                .tag(tag)
                .build();
    }
}
