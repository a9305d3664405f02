// Stand-in for the PictureSelector gallery picker, a device service (the phone's gallery) that is not
// rebuilt: only the members this app calls, written from its callers. It answers at once with the
// images in the app's pictures folder.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One chosen image: its file and, when the picker compressed it, the compressed copy.
 */
public class LocalMedia implements Serializable {

    /** The chosen file. */
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** The compressed copy's path, null when compression was off. */
    public String getCompressPath() {
        return compressPath;
    }
}
