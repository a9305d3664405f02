// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.model;

/**
 * Download progress: bytes written so far, the total (-1 when the server sends no length), the
 * share done from 0.0 to 1.0, and the speed in bytes per second.
 */
public class Progress {

    public long currentSize;
    public long totalSize;
    public float fraction;
    public long speed;
}
