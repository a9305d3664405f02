// Stand-in for the Matisse gallery picker, a device service (the phone's gallery and camera) that is
// not rebuilt: only the members this app calls, written from its callers. It answers at once with
// the files of the app's pictures folder.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Opens the picker for an activity and reads its answer.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Starts a choice among files of the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The chosen files (file: Uris), from the Intent the picker answered onActivityResult with. */
    public static List<Uri> obtainResult(Intent data) {
        // An Intent without the selection gives an empty list in this stub, where Matisse returns
        // null.
        List<Uri> result = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<Uri>() : result;
    }

    Activity getActivity() {
        return activity;
    }
}
