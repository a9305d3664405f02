// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.callback;

/**
 * Hands the response body over as text, decoded with the charset the server names (UTF-8 when it
 * names none).
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
