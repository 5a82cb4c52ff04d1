/*
 * Draws a ring progress indicator in the largest square that fits inside the padding. Both setters
 * only store their value and call invalidate. onDraw then works out the square, the ring's bounds
 * and the arc's sweep again from the current width, height and padding on every pass. Only the
 * RectF is reused between frames, so size or padding changes need no extra handling.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress: a grey track with a coloured arc from twelve o'clock, clockwise, covering
 * currentNum / maxNum of the circle. setCurrentNum is the property an ObjectAnimator drives.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxNum = 100;
    private int currentNum;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4 dp to pixels for this screen's density. Both paints use the same width so the
        // arc lies exactly on the track.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFF6F8F);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke width. Without
        // the inset, the outer half of the ring would be cut off at the edge of the square.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area. For example, a 200 x 100 content area gives size
        // 100, so the square is moved 50 px in from the left padding and 0 px down from the top
        // padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // A maxNum of zero would divide by zero, so nothing is drawn then. Nothing is drawn either
        // when currentNum is zero or negative.
        if (maxNum > 0 && currentNum > 0) {
            // The sweep is in degrees, with -90 as twelve o'clock. For example, 25 of 100 gives
            // 90, a quarter ring ending at three o'clock. Multiplying by the float 360f first
            // keeps fractions: 1 of 3 gives 120, not 0.
            canvas.drawArc(oval, -90, 360f * currentNum / maxNum, false, progressPaint);
        }
    }
}
