package com.lorlerio.huishou.html.html;

import android.widget.TextView;

/**
 * Remote image loader.
 * This class is based on {@link com.lorlerio.huishou.html.html.HtmlHttpImageGetter}.
 *
 * @deprecated use directly {@link com.lorlerio.huishou.html.html.HtmlHttpImageGetter} instead
 */
@Deprecated
public final class HtmlRemoteImageGetter extends HtmlHttpImageGetter {

    /**
     * Passes arguments unchanged to HtmlHttpImageGetter. baseUrl and baseUrlIsRoot fill the
     * parent's second and third parameters.
     */
    public HtmlRemoteImageGetter(TextView textView) {
        super(textView);
    }

    public HtmlRemoteImageGetter(TextView textView, String baseUrl) {
        super(textView, baseUrl);
    }

    public HtmlRemoteImageGetter(TextView textView, String baseUrl, boolean baseUrlIsRoot) {
        super(textView, baseUrl, baseUrlIsRoot);
    }

}
