/*
 * Puts a vertical LinearLayout of equal-height TextViews inside a ScrollView and treats the scroll
 * position as the choice. scrollY / itemHeight plus offset is the row centred between the two
 * lines. itemHeight is taken from the first row created, and measuring, colouring, snapping and
 * the lines all use it, so they do nothing until setItems has run. While scrolling,
 * onScrollChanged keeps recolouring the rows. After the finger lifts, scrollerTask checks scrollY
 * until it stops changing, then snaps to the nearest row and reports it.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvatia.c2._comm.interfaces.IGetString;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling picker: shows offset * 2 + 1 rows, the middle one between two lines is the choice.
 * The list is padded with offset blank rows at each end, so positions reported to the
 * OnWheelViewListener count those blanks: item index = position - offset.
 */
public class WheelView extends ScrollView {

    /**
     * Told when a scroll has come to rest on a row.
     */
    public interface OnWheelViewListener {
        /**
         * @param position row in the padded list; the item index is position - offset
         */
        void onItemSelected(int position);
    }

    private static final int COLOR_NORMAL = 0xFFAAAAAA;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_LINE = 0xFFFF6F8F;
    /**
     * Milliseconds between checks of whether the scroll has stopped.
     */
    private static final int CHECK_DELAY = 50;

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Must equal offset * 2 + 1; setOffset keeps the two in step.
     */
    private int displayItemCount = 3;
    /** Row of the choice in the padded list. */
    private int selectedIndex = 1;
    /**
     * Height of one row in pixels. It is 0 until the first row is created, and the methods that
     * depend on it do nothing while it is 0.
     */
    private int itemHeight;
    /**
     * The last scrollY that scrollerTask saw, or the scroll position when the finger lifted.
     */
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    /** Repeats until the scroll stops, then snaps to the nearest row and reports it. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            // The scroll is still moving, for example during a fling, so it checks again a little
            // later.
            if (initialY != newY) {
                initialY = newY;
                postDelayed(this, CHECK_DELAY);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            // For example, with rows 40 high and a stop at 95, the remainder is 15 and divided is
            // 2. That is at most half a row, so it scrolls back to 80 and picks 2 + offset. A stop
            // at 65 has a remainder of 25, which is over 20, so it scrolls on to 80 and picks 1 +
            // offset + 1, the same row.
            int remainder = initialY % itemHeight;
            int divided = initialY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
            } else if (remainder > itemHeight / 2) {
                smoothScrollTo(0, initialY - remainder + itemHeight);
                selectedIndex = divided + offset + 1;
            } else {
                smoothScrollTo(0, initialY - remainder);
                selectedIndex = divided + offset;
            }
            if (onWheelViewListener != null) {
                // The choice is reported straight away, while the snapping scroll is still
                // running.
                onWheelViewListener.onItemSelected(selectedIndex);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single child, so every row goes into this layout.
        addView(views);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(dp(1));
    }

    /**
     * Rows shown above and below the choice; set before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        // For example, offset 2 shows 5 rows, with the choice in the third.
        this.displayItemCount = offset * 2 + 1;
        requestLayout();
    }

    public void setItems(List<? extends IGetString> list) {
        items.clear();
        if (list != null) {
            for (IGetString item : list) {
                items.add(item.getString());
            }
        }
        views.removeAllViews();
        // Reset so that the first createItemView call measures the row height again.
        itemHeight = 0;
        // The blank rows at each end let the first and last items reach the middle row.
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        for (String item : items) {
            views.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        // The first real item becomes the choice. The colouring follows the current scroll
        // position, since the scroll is not reset here.
        selectedIndex = offset;
        refreshItemView(getScrollY());
        requestLayout();
    }

    /**
     * Scrolls so that item {@code position} (0-based, without the blank rows) is the choice.
     */
    public void setSelection(int position) {
        // Clamps to the valid items. With an empty list, the upper bound is -1, and the max then
        // gives 0.
        final int p = Math.max(0, Math.min(position, items.size() - 1));
        selectedIndex = p + offset;
        // A scrollY of p * itemHeight puts item p in the middle, because offset blank rows come
        // before it.
        refreshItemView(p * itemHeight);
        // Before the first layout the content has no height yet and a scroll would be clamped.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        int padding = dp(10);
        tv.setPadding(padding, padding, padding, padding);
        // Every row uses the height measured from the first row created, which is a blank row when
        // offset is above 0. Measuring with UNSPECIFIED gives one line of text plus 10 dp of
        // padding above and below.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    /** Colours the row nearest the middle at scroll position y as the choice. */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // The row at the top of the window is y / itemHeight, and the middle row is offset rows
        // below it. For example, with rows 40 high, offset 1 and y 70, this gives 2, and the
        // remainder of 30 rounds it up to 3.
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            tv.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before there are any items, itemHeight is 0 and the parent's spec is used as it is.
        if (itemHeight > 0) {
            // Whatever height the layout asks for, the wheel shows exactly displayItemCount rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public void fling(int velocityY) {
        // Passes a third of the speed, so a fling travels a shorter distance and stops near fewer
        // rows.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Starts checking from the scroll position at the moment the finger lifts. Removing
            // any pending check first keeps two checks from running at once.
            initialY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // The canvas is in content coordinates; adding the scroll keeps the lines in place.
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        // The two lines mark the top and bottom of the middle row, offset rows below the top of
        // the visible window.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    private int dp(float value) {
        // Converts dp to pixels for this screen, dropping any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
