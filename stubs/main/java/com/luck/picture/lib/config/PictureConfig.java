// Stand-in for the PictureSelector gallery picker, a device service (the phone's gallery) that is not
// rebuilt: only the members this app calls, written from its callers. It answers at once with the
// images in the app's pictures folder.
package com.luck.picture.lib.config;

/** The picker's constants. */
public final class PictureConfig {

    /** Media type: images. */
    public static final int TYPE_IMAGE = 1;

    /** Selection mode: several images. */
    public static final int MULTIPLE = 2;

    /** The request code the app uses for the picker. */
    public static final int CHOOSE_REQUEST = 188;

    /** Extra of the result Intent: the chosen LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
