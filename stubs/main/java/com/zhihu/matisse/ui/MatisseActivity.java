// Stand-in for the Matisse gallery picker, a device service (the phone's gallery and camera) that is
// not rebuilt: only the members this app calls, written from its callers. It answers at once with
// the files of the app's pictures folder.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The "gallery": without showing anything it chooses the newest files of the app's pictures
 * folder (getExternalFilesDir(DIRECTORY_PICTURES)) of the asked types, up to the maximum asked
 * for, answers RESULT_OK with their file: Uris and closes. With no such file there it answers
 * RESULT_CANCELED, as a user who leaves the gallery would.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });

        ArrayList<Uri> chosen = new ArrayList<>();
        for (File file : files) {
            if (chosen.size() >= spec.maxSelectable) {
                break;
            }
            if (file.isFile() && isWanted(spec, file.getName())) {
                chosen.add(Uri.fromFile(file));
            }
        }
        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, chosen);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static boolean isWanted(SelectionSpec spec, String name) {
        for (MimeType type : spec.mimeTypeSet) {
            if (type.checkType(name)) {
                return true;
            }
        }
        return false;
    }
}
