// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.FileConvert;

import java.io.File;

/**
 * Saves the response body as destFileDir/destFileName and hands over that file; progress reaches
 * downloadProgress on the main thread while the body is written.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final FileConvert convert;

    public FileCallback(String destFileDir, String destFileName) {
        convert = new FileConvert(destFileDir, destFileName);
        convert.setCallback(this);
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        return convert.convertResponse(response);
    }
}
