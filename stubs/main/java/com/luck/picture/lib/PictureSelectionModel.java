// Stand-in for the PictureSelector gallery picker, a device service (the phone's gallery) that is not
// rebuilt: only the members this app calls, written from its callers. It answers at once with the
// images in the app's pictures folder.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * The settings of one choice, sent to PictureSelectorActivity by forResult.
 */
public class PictureSelectionModel {

    static final String EXTRA_CHOOSE_MODE = "chooseMode";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_SELECTION_MODE = "selectionMode";
    static final String EXTRA_CAMERA = "isCamera";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_ASPECT_X = "aspectRatioX";
    static final String EXTRA_ASPECT_Y = "aspectRatioY";
    static final String EXTRA_CROP_GRID = "showCropGrid";

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(EXTRA_MAX, 9);
        intent.putExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(EXTRA_MAX, maxSelectNum);
        return this;
    }

    /** PictureConfig.MULTIPLE for several images; any other mode chooses one. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /** Whether the gallery offers the camera (this stand-in has no camera). */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(EXTRA_CAMERA, isCamera);
        return this;
    }

    /** Whether each chosen image gets a compressed copy (LocalMedia.getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    /** The crop ratio, used only when cropping is on (this app never turns it on). */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
        intent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    /** Whether the crop frame shows a grid, used only when cropping is on. */
    public PictureSelectionModel showCropGrid(boolean show) {
        intent.putExtra(EXTRA_CROP_GRID, show);
        return this;
    }

    /** Opens the picker; it answers the activity's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
