// Stand-in for the PictureSelector gallery picker, a device service (the phone's gallery) that is not
// rebuilt: only the members this app calls, written from its callers. It answers at once with the
// images in the app's pictures folder.
package com.luck.picture.lib.config;

/** The media types the picker can show. */
public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}
