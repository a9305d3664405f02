// Stand-in for the PictureSelector gallery picker, a device service (the phone's gallery) that is not
// rebuilt: only the members this app calls, written from its callers. It answers at once with the
// images in the app's pictures folder.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The "gallery": without showing anything it chooses the newest images of the app's pictures
 * folder (getExternalFilesDir(DIRECTORY_PICTURES)), up to the maximum asked for, compresses
 * them when asked, answers RESULT_OK with them and closes. With no image there it answers
 * RESULT_CANCELED, as a user who leaves the gallery would.
 */
public class PictureSelectorActivity extends Activity {

    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int max = request.getIntExtra(PictureSelectionModel.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE)
                == PictureConfig.MULTIPLE ? request.getIntExtra(PictureSelectionModel.EXTRA_MAX, 9) : 1;
        boolean compress = request.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (File file : images()) {
            if (chosen.size() >= max) {
                break;
            }
            String compressPath = null;
            if (compress) {
                try {
                    compressPath = compress(file).getAbsolutePath();
                } catch (IOException e) {
                    continue;
                }
            }
            chosen.add(new LocalMedia(file.getAbsolutePath(), compressPath));
        }
        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** The image files of the pictures folder, newest first. */
    private File[] images() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        ArrayList<File> images = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"))) {
                images.add(file);
            }
        }
        File[] sorted = images.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return sorted;
    }

    /** A JPEG copy in the cache folder, decoded with a sample size bringing its long side near 1280. */
    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= TARGET_LONG_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        File dir = new File(getCacheDir(), "picture_compress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        String base = file.getName().replaceAll("\\.\\w+$", "");
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + base + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
