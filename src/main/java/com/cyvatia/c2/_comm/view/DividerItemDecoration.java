/*
 * Adds a divider line after every list item. getItemOffsets makes a gap of size() pixels below or
 * to the right of each item, and onDraw paints the drawable into exactly that gap. Both use the
 * same size(), so the line fills the space it reserved. The constructor checks the orientation
 * once, and it decides which axis both methods work along.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a RecyclerView list.
 * orientation 1 (LinearLayoutManager.VERTICAL): a line of the divider's height under each item;
 * orientation 0 (LinearLayoutManager.HORIZONTAL): a line of the divider's width right of each item.
 * Without a drawable the theme's android:listDivider is used, or a 1 px light grey line.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL_LIST = 0;
    private static final int VERTICAL_LIST = 1;

    /**
     * Style attribute array passed to obtainStyledAttributes. Index 0 in themeDivider refers to
     * its single entry.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, themeDivider(context));
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        mOrientation = orientation;
        // A null drawable, whether from the theme or from the caller, is replaced here. So
        // mDivider is never null after construction.
        mDivider = divider != null ? divider : new ColorDrawable(0xFFE5E5E5);
    }

    private static Drawable themeDivider(Context context) {
        // The drawable is read out before recycle returns the TypedArray to the system for reuse.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }

    /** Thickness of the line: the drawable's own size, at least 1 px. */
    private int size() {
        int s = mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Drawables with no size of their own, such as a ColorDrawable, report -1. The fallback
        // line therefore ends up 1 px thick.
        return s > 0 ? s : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (mOrientation == VERTICAL_LIST) {
            // In a vertical list, each line spans the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts below the child's bottom margin and adds the child's current
                // translation. This way it moves along with items during add, remove or move
                // animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, top, right, top + size());
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The horizontal case mirrors the vertical one: the line starts after the child's
                // right margin and translation.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, top, left + size(), bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item gets the gap, including the last one, so a line is also drawn after the
            // final item.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
