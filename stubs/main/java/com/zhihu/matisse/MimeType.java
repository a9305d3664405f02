// Stand-in for the Matisse gallery picker, a device service (the phone's gallery and camera) that is
// not rebuilt: only the members this app calls, written from its callers. It answers at once with
// the files of the app's pictures folder.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** The file types the picker can return, each known by its file name extensions. */
public enum MimeType {

    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp"),
    MP4("mp4");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    /**
     * This stub holds only six types. Matisse's MimeType also lists further image and video types.
     */
    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }

    /** Whether a file of this name is of this type. */
    public boolean checkType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
