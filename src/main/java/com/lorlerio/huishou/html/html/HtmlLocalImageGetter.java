package com.lorlerio.huishou.html.html;

import android.widget.TextView;

/**
 * Local image loader.
 * This class is based on {@link com.lorlerio.huishou.html.html.HtmlHttpImageGetter}.
 *
 * @deprecated use directly {@link com.lorlerio.huishou.html.html.HtmlHttpImageGetter} instead
 */
@Deprecated
public final class HtmlLocalImageGetter extends HtmlHttpImageGetter {

    /**
     * Passes arguments unchanged to HtmlHttpImageGetter. baseDir and abs fill the parent's second
     * and third parameters.
     */
    public HtmlLocalImageGetter(TextView textView) {
        super(textView);
    }

    public HtmlLocalImageGetter(TextView textView, String baseDir) {
        super(textView, baseDir);
    }

    public HtmlLocalImageGetter(TextView textView, String baseDir, boolean abs) {
        super(textView, baseDir, abs);
    }

}
