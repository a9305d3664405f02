package com.lorlerio.huishou.html.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads the pictures of an HTML text (the src of each img) off the main thread, from the web or
 * from a local file. Each picture is first an empty placeholder; once loaded it is sized with
 * HtmlUtils.defaultBounds and the TextView lays its text out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    /**
     * Held weakly so a pending load does not keep the TextView, and through it its screen, alive;
     * once it is gone the loaded picture is dropped.
     */
    private final WeakReference<TextView> container;
    /**
     * Bound to the main looper so that setting bounds and calling setText run on the UI thread, as
     * views require.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String baseUrl;
    private boolean baseUrlIsRoot;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = new WeakReference<>(textView);
    }

    /**
     * @param baseUrl a relative src is resolved against this address (or directory)
     */
    public HtmlHttpImageGetter(TextView textView, String baseUrl) {
        this(textView);
        this.baseUrl = baseUrl;
    }

    /**
     * @param baseUrlIsRoot true: a relative src is appended to baseUrl as it is; false: it is
     *                      resolved the way a browser resolves a link against baseUrl
     */
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean baseUrlIsRoot) {
        this(textView, baseUrl);
        this.baseUrlIsRoot = baseUrlIsRoot;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Its bounds start empty, so the text is first laid out with no room for the picture.
        final UrlDrawable urlDrawable = new UrlDrawable();
        final String address = resolve(source);
        // Each picture gets its own thread, and nothing here limits or cancels these threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(address);
                // On a failed load the placeholder stays empty and zero-sized.
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView textView = container.get();
                        if (textView == null) {
                            return;
                        }
                        Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        Rect bounds = HtmlUtils.defaultBounds(drawable);
                        drawable.setBounds(bounds);
                        // Both need bounds: the placeholder's bounds decide the layout and the
                        // inner drawable's bounds decide the drawing.
                        urlDrawable.setBounds(bounds);
                        urlDrawable.drawable = drawable;
                        // Setting the same text again makes the TextView measure the new picture
                        // size; invalidate alone would keep the placeholder's empty size.
                        textView.setText(textView.getText());
                    }
                });
            }
        }).start();
        return urlDrawable;
    }

    private String resolve(String source) {
        // A null source, a missing base, or an absolute source containing "://" is returned
        // unchanged.
        if (source == null || baseUrl == null || source.contains("://")) {
            return source;
        }
        if (baseUrlIsRoot) {
            // This is plain concatenation, so baseUrl must end with its separator: "dir/" +
            // "a.png" gives "dir/a.png", but "dir" gives "dira.png".
            return baseUrl + source;
        }
        try {
            // new URL throws MalformedURLException for a base with no protocol, such as a plain
            // file path.
            return new URL(new URL(baseUrl), source).toString();
        } catch (MalformedURLException e) {
            // The base is a local directory, not a web address.
            return new File(baseUrl, source).getPath();
        }
    }

    private Bitmap load(String address) {
        if (address == null) {
            return null;
        }
        try {
            InputStream is;
            HttpURLConnection conn = null;
            if (address.startsWith("http://") || address.startsWith("https://")) {
                conn = (HttpURLConnection) new URL(address).openConnection();
                // Connecting and reading each get 6000 ms; a slower server yields no picture.
                conn.setConnectTimeout(6000);
                conn.setReadTimeout(6000);
                is = conn.getInputStream();
            } else {
                is = new FileInputStream(address.startsWith("file://") ? address.substring(7) : address);
            }
            // decodeStream returns null for data that is not an image, and that counts as a failed
            // load.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            if (conn != null) {
                conn.disconnect();
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The placeholder handed to Html at once; it draws the picture once one is set.
     */
    public static class UrlDrawable extends BitmapDrawable {
        /**
         * This stays null until the picture arrives, so draw paints nothing before then.
         */
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
