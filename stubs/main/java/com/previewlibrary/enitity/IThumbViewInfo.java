// Stand-in for the image preview library: only the members this app calls, written from its callers.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One image of a preview: its address, the screen bounds of its thumbnail and a video address.
 * The builder passes the list through an Intent, so an implementation is Parcelable.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
