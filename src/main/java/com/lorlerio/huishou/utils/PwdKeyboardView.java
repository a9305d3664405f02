/*
 * Builds a four-row numeric keypad entirely in code: the KEYS table gives one horizontal row per
 * inner array, each key is a TextView of equal weight, and a click is forwarded to the listener as
 * onInput with its digit or as onDelete. The grey background showing through one-line margins
 * forms the separator lines.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码数字键盘：1-9、0 和删除键，按键通过OnKeyListener交给输入框
 */
public class PwdKeyboardView extends LinearLayout {

    private static final String KEY_DELETE = "删除";

    /**
     * Layout table, row by row; an empty string makes a blank, unclickable cell so that 0 sits
     * under 8.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", KEY_DELETE}
    };

    private OnKeyListener onKeyListener;

    public interface OnKeyListener {
        /**
         * 按下数字键
         */
        void onInput(String number);

        /**
         * 按下删除键
         */
        void onDelete();
    }

    public PwdKeyboardView(Context context) {
        this(context, null);
    }

    public PwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        // Gap width in whole pixels, never below one: density 2.75 gives 2, and density 0.75
        // truncates to 0 and is raised to 1.
        int line = Math.max(1, (int) getResources().getDisplayMetrics().density);
        // Fixed row height of 52dp converted to pixels.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // Top and left margins expose the parent's grey background, which draws the lines
            // between rows and keys.
            rowParams.topMargin = line;
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.BLACK);
                // Single digits get 22sp; the two-character delete label gets 16sp, as does the
                // blank key, which has no text.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                // Width 0 with weight 1 splits each row into three equal columns.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                keyParams.leftMargin = line;
                if (key.length() == 0) {
                    // The blank key only fills the corner.
                    keyView.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    keyView.setBackgroundColor(Color.WHITE);
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so it may be set after the
                            // keypad is built; without one, clicks do nothing.
                            if (onKeyListener == null) {
                                return;
                            }
                            // Compared by value against the delete label; any other non-empty key
                            // is a digit.
                            if (KEY_DELETE.equals(key)) {
                                onKeyListener.onDelete();
                            } else {
                                onKeyListener.onInput(key);
                            }
                        }
                    });
                }
                rowLayout.addView(keyView, keyParams);
            }
            addView(rowLayout, rowParams);
        }
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }
}
