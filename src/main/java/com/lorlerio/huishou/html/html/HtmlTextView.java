package com.lorlerio.huishou.html.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows HTML. Pictures come from the given Html.ImageGetter (for example
 * HtmlHttpImageGetter); links are followed through LocalLinkMovementMethod. When a
 * ClickableTableSpan is set, each table becomes a tappable "查看表格" line whose span holds that
 * table's HTML.
 */
public class HtmlTextView extends TextView {

    /**
     * This is a tag Html does not know, so it is passed to the TagHandler instead of being drawn.
     */
    private static final String TABLE_TAG = "hrtable";
    /**
     * DOTALL lets one table span several lines, and the reluctant .*? ends each match at the next
     * closing tag instead of the last one in the text.
     */
    private static final Pattern TABLE_PATTERN = Pattern.compile("<table.*?</table>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Set by LocalLinkMovementMethod when a touch lands on a link; only then does this view keep
     * the touch, so taps elsewhere reach the parent.
     */
    boolean linkHit;

    private ClickableTableSpan clickableTableSpan;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    /**
     * Shows html without pictures.
     */
    public void setHtml(String html) {
        setHtml(html, null);
    }

    /**
     * Shows html, with its pictures from imageGetter.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        final List<String> tables = new ArrayList<>();
        // Tables are cut out only when a span is set; otherwise they go to Html unchanged.
        if (clickableTableSpan != null) {
            Matcher matcher = TABLE_PATTERN.matcher(html);
            StringBuffer replaced = new StringBuffer();
            while (matcher.find()) {
                tables.add(matcher.group());
                // Tables and placeholders keep the same order; handleTag relies on this to pair
                // the nth closing tag with tables.get(n).
                matcher.appendReplacement(replaced, "<" + TABLE_TAG + ">查看表格</" + TABLE_TAG + ">");
            }
            matcher.appendTail(replaced);
            html = replaced.toString();
        }
        Spanned spanned = Html.fromHtml(html, imageGetter, new Html.TagHandler() {
            private int tableIndex;
            private int tableStart;

            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (!TABLE_TAG.equalsIgnoreCase(tag)) {
                    return;
                }
                if (opening) {
                    // Marks where the placeholder's text starts, so the span covers exactly
                    // "查看表格".
                    tableStart = output.length();
                } else if (tableIndex < tables.size()) {
                    // Each table gets a fresh span that carries its own HTML.
                    ClickableTableSpan span = clickableTableSpan.newInstance();
                    span.setTableHtml(tables.get(tableIndex++));
                    output.setSpan(span, tableStart, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
        setText(spanned);
        // Links and table spans only receive taps through this movement method.
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared before each event, so a flag left over from an earlier touch cannot claim this
        // one.
        linkHit = false;
        super.onTouchEvent(event);
        return linkHit;
    }
}
