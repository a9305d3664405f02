// Stand-in for the Luban image compression library: only the members this app calls, written from its callers.
package top.zibin.luban;

import java.io.File;

/** Hears the compression of each image, on the main thread. */
public interface OnCompressListener {

    /** Before an image is compressed. */
    void onStart();

    /** The compressed image, or the original when it was not to be compressed. */
    void onSuccess(File file);

    void onError(Throwable e);
}
