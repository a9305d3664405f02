/*
 * Draws a six-cell password box over an edit field: the constructor sets up the paints, hides the
 * cursor and caps input at six characters, onDraw paints the grid and one dot per typed character,
 * and onTextChanged redraws and fires the listener whenever the text reaches six characters.
 */
package com.lorlerio.huishou.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * 支付密码输入框：画出6个格子，每输入一位在格子里画一个圆点，输满6位时回调onComplete
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Number of cells and maximum input length; onDraw, the length filter and the completion check
     * all use it.
     */
    private static final int PWD_LENGTH = 6;

    private Paint borderPaint;
    private Paint dotPaint;
    private RectF borderRect = new RectF();
    private OnTextInputListener onTextInputListener;

    public interface OnTextInputListener {
        /**
         * 输满6位密码
         */
        void onComplete(String content);
    }

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One density unit in pixels, e.g. 3 pixels at density 3, so the lines keep the same
        // physical thickness across screens.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        setCursorVisible(false);
        // Input longer than six characters, typed or pasted, is cut to six by this filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.onTextInputListener = onTextInputListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The typed characters are never drawn as text, only as dots.
        int width = getWidth();
        int height = getHeight();
        // A stroke is centred on its path, so insetting the rectangle by half the stroke keeps the
        // outer border wholly inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        borderRect.set(half, half, width - half, height - half);
        canvas.drawRect(borderRect, borderPaint);
        // Example: width 300 gives cells 50 wide and divider lines at x 50 to 250; with height 60
        // the dot radius is min(50, 60) / 6 ≈ 8.3, and the third dot (i = 2) is centred at x 125,
        // y 30.
        float cellWidth = (float) width / PWD_LENGTH;
        for (int i = 1; i < PWD_LENGTH; i++) {
            float x = cellWidth * i;
            canvas.drawLine(x, 0, x, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        float radius = Math.min(cellWidth, height) / 6;
        for (int i = 0; i < length && i < PWD_LENGTH; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2f, radius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves exactly six characters, so deleting one and typing
        // again reports the password again.
        if (onTextInputListener != null && text.length() == PWD_LENGTH) {
            onTextInputListener.onComplete(text.toString());
        }
    }
}
