/*
 * Builds all of its UI in code rather than from a layout file: a centred row of CODE_LENGTH
 * bordered TextViews, then a numeric EditText of the same height stacked over that row. The
 * EditText is the only view that holds text or takes input; the boxes are redrawn from its
 * contents on every change, and the listener, once one is set, is told after the boxes.
 * setOnInputListener can be called at any time, and showSoftInput focuses the hidden field and
 * asks for the keyboard.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：4个格子各显示一位数字。
 * A transparent EditText lies over the boxes and takes the typing; each change fills the boxes,
 * then calls onSucess with the code once all 4 digits are in, or onInput while it is shorter.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Sets the box count, the array size and the length filter together: at 6 there would be six
     * boxes, a six-character limit, and onSucess at six digits.
     */
    private static final int CODE_LENGTH = 4;

    private TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        /**
         * 4位验证码输入完成
         */
        void onSucess(String code);

        /**
         * 验证码未输满
         */
        void onInput();
    }

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels; at density 3.0 a box is 144 px square with
        // 24 px margins on each side.
        float density = getResources().getDisplayMetrics().density;
        int boxSize = (int) (48 * density);
        int boxMargin = (int) (8 * density);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView codeView = new TextView(context);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextColor(Color.BLACK);
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The stroke is at least 1 px: at density 0.75 the cast gives 0, and max lifts it to
            // 1.
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            codeView.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSize, boxSize);
            params.leftMargin = boxMargin;
            params.rightMargin = boxMargin;
            boxes.addView(codeView, params);
            codeViews[i] = codeView;
        }
        // The boxes are added first and the EditText last, so the EditText is drawn on top and
        // receives the touches over the boxes.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the text at CODE_LENGTH characters, so the loop below never meets more
        // characters than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Both the background and the text are transparent, so the digits show only through the
        // boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change, which also blanks boxes past the end:
                    // deleting from "123" to "12" clears the third box.
                    codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // This returns only after the boxes are updated, so the display follows the input
                // even with no listener set.
                if (onInputListener == null) {
                    return;
                }
                // A full code calls onSucess; any shorter text, including a deletion from 4 digits
                // to 3 or a cleared field, calls onInput.
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Spans the full width at the box height, so a tap anywhere along the row lands on the
        // hidden field.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * 输入框获取焦点并弹出数字键盘
     */
    public void showSoftInput() {
        // The focusable flags are set before requestFocus, which does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted, so the keyboard is asked for once the view is on screen.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, in which case no keyboard is requested;
                // SHOW_IMPLICIT marks the request as implicit, so the system may decline to show
                // it.
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
