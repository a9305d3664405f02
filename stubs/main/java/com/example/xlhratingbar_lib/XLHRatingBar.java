// Stand-in for the XLHRatingBar library: only the members this app calls, written from its callers.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars drawn on a Canvas, the chosen ones filled in orange, the others grey.
 * Tapping a star chooses it and every star before it, and tells the OnRatingChangeListener.
 */
public class XLHRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int SELECTED_COLOR = 0xFFFFA800;
    private static final int EMPTY_COLOR = 0xFFD8D8D8;

    /** Hears the number of chosen stars after a tap. */
    public interface OnRatingChangeListener {
        void onChange(int selectedNum);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        // Custom XML attributes in attrs are never read, so the bar always has five stars and
        // starts with none chosen. The library instead takes its star count and initial choice
        // from them.
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (28 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float cellHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cellWidth, cellHeight) * 0.45f;
        float cy = getPaddingTop() + cellHeight / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2f;
            makeStar(cx, cy, radius);
            paint.setColor(i < countSelected ? SELECTED_COLOR : EMPTY_COLOR);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
            countSelected = Math.max(1, Math.min(STAR_COUNT, index + 1));
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onChange(countSelected);
            }
            performClick();
        }
        return true;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    /** A five-pointed star around (cx, cy). */
    private void makeStar(float cx, float cy, float radius) {
        star.reset();
        float inner = radius * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
