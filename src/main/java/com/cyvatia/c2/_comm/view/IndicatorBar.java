/*
 * Builds a row of equal-weight TextView tabs from a title list and draws the selection underline
 * over them in dispatchDraw. Two fields hold the shared state: currentPosition and scrollOffset.
 * select() sets a whole tab and clears the offset, while the pager listener sets a fractional
 * position while a page is dragged. dispatchDraw reads both fields to place the line. Titles and
 * the pager can be set in either order, because both paths end in select and so the tab colours
 * match the pager's page.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager: one title per page, the current one coloured and underlined. The
 * underline follows the pager while it is dragged, and tapping a title switches the pager to
 * that page (then tells the optional ItemClickListener).
 */
public class IndicatorBar extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF6F8F;

    private final List<String> titles = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Underline thickness, 2 dp converted to whole pixels.
     */
    private final int lineHeight;

    private ViewPager viewPager;
    private ItemClickListener<String> itemClickListener;
    private int currentPosition;
    /**
     * How far, from 0 to 1, the underline has moved from currentPosition towards the next tab. It
     * follows the ViewPager's positionOffset.
     */
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Settled on a page (also after the pager's setAdapter, which selects no page): colour it too.
            if (positionOffset == 0) {
                select(position);
                return;
            }
            // During a drag, position is the page on the left and the offset is the fraction
            // towards the next page. Only the underline moves here; the tab colours change only
            // once a page settles.
            currentPosition = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public IndicatorBar(Context context) {
        this(context, null);
    }

    public IndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        linePaint.setColor(COLOR_SELECTED);
    }

    /**
     * @param titles titles in page order
     * @param count  how many tabs share the bar's width
     */
    public void setTitles(List<String> titles, int count) {
        setTitles(titles, count, null);
    }

    /**
     * As {@link #setTitles(List, int)}; a tap on a title also calls listener with the tapped
     * tab, the titles and the position.
     */
    public void setTitles(List<String> titles, int count, ItemClickListener<String> listener) {
        this.itemClickListener = listener;
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        removeAllViews();
        tabs.clear();
        // count sets how many tabs share the width. For example, count 4 with 6 titles gives each
        // tab a quarter of the width, and the last two lie past the right edge. With count 0 all
        // titles share the width evenly. The minimum of 1 avoids a weight sum of zero when there
        // are no titles.
        setWeightSum(count > 0 ? count : Math.max(1, this.titles.size()));
        for (int i = 0; i < this.titles.size(); i++) {
            // Final copy of the loop index for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // setCurrentItem also leads to onPageSelected, which selects the tab. The
                        // direct select call below covers a bar that has no pager.
                        viewPager.setCurrentItem(position);
                    }
                    select(position);
                    if (itemClickListener != null) {
                        // Passes the bar's own copy of the titles, not the list the caller handed
                        // in.
                        itemClickListener.onItemClick(v, IndicatorBar.this.titles, position);
                    }
                }
            });
            // A width of 0 with weight 1 gives every tab the same share of the weight sum.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Keeps the current position when the titles are replaced, clamped to the last tab. With
        // no titles this selects 0, which dispatchDraw then ignores because the tab list is empty.
        select(Math.min(currentPosition, Math.max(0, tabs.size() - 1)));
    }

    /**
     * Follows the pager's page changes; a pager set before stops being followed.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches the shared listener so the old pager no longer moves this bar.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            // Matches the tabs to the page the pager already shows.
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int position) {
        currentPosition = position;
        scrollOffset = 0;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The position can come from a pager that has more pages than there are titles. In that
        // case no line is drawn.
        if (tabs.isEmpty() || currentPosition < 0 || currentPosition >= tabs.size()) {
            return;
        }
        View tab = tabs.get(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0 && currentPosition + 1 < tabs.size()) {
            View next = tabs.get(currentPosition + 1);
            // Moves the line towards the next tab. For example, with tabs at 0-100 and 100-200 and
            // an offset of 0.5, the edges become 50 and 150.
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // The line covers the middle half of the tab.
        float quarter = (right - left) / 4;
        // Draws the line along the bottom edge. For a span 100 px wide, the quarter is 25, so the
        // line runs from 25 to 75.
        canvas.drawRect(left + quarter, getHeight() - lineHeight, right - quarter, getHeight(), linePaint);
    }
}
