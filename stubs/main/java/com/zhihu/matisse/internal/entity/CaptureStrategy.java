// Stand-in for the Matisse gallery picker, a device service (the phone's gallery and camera) that is
// not rebuilt: only the members this app calls, written from its callers. It answers at once with
// the files of the app's pictures folder.
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker goes: a public or a private folder, shared through the
 * FileProvider of the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
