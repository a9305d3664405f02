// Stand-in for the OkGo HTTP library (com.lzy.okgo): only the members this app calls, written from its callers.
package com.lzy.okgo.convert;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes a response body to a file in a folder, replacing a file of the same name, and reports
 * the progress to the callback on the main thread.
 */
public class FileConvert {

    /** The download folder's name below a storage root, with separators on both sides. */
    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    /** Shortest time between two progress reports, in milliseconds. */
    private static final long REFRESH_TIME = 300;

    private final String folder;
    private final String fileName;
    private AbsCallback<File> callback;

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    public void setCallback(AbsCallback<File> callback) {
        this.callback = callback;
    }

    public File convertResponse(okhttp3.Response response) throws IOException {
        // A null or empty folder or file name is used as given here, while OkGo's own FileConvert
        // falls back to the download folder under external storage and to a name taken from the
        // response.
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        File file = new File(dir, fileName);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }

        ResponseBody body = response.body();
        long totalSize = body.contentLength();
        long currentSize = 0;
        long lastReportTime = SystemClock.elapsedRealtime();
        long lastReportSize = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                currentSize += length;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReportTime >= REFRESH_TIME) {
                    report(currentSize, totalSize, (currentSize - lastReportSize) * 1000 / (now - lastReportTime));
                    lastReportTime = now;
                    lastReportSize = currentSize;
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        long elapsed = SystemClock.elapsedRealtime() - lastReportTime;
        report(currentSize, totalSize, elapsed > 0 ? (currentSize - lastReportSize) * 1000 / elapsed : 0);
        return file;
    }

    private void report(long currentSize, long totalSize, long speed) {
        final Progress progress = new Progress();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        progress.speed = speed;
        final AbsCallback<File> target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.downloadProgress(progress);
            }
        });
    }
}
