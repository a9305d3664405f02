// Stand-in for the Tencent X5 file reader (TbsReaderView), a document renderer that is not rebuilt:
// only the members this app calls, written from its callers. It "opens" a file by showing the
// file's name and size as text.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Shows a document file: here its name and size.
 */
public class TbsReaderView extends FrameLayout {

    /** Hears the reader's events (this text reader sends none). */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView text;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Gets ready for a file of the given extension; the text view reads every kind. */
    public boolean preOpen(String fileExt, boolean useDefault) {
        return true;
    }

    /** Shows the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        text.setText(file.getName() + "\n" + formatSize(file.length()));
    }

    /** Closes the file. */
    public void onStop() {
        text.setText("");
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }
}
