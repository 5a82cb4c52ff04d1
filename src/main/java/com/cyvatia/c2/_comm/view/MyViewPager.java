/*
 * Checks a noScroll flag before both of ViewPager's touch entry points. While it is set, the pager
 * ignores touches entirely.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages can then only be changed from code
 * (setCurrentItem, e.g. through an IndicatorBar).
 */
public class MyViewPager extends ViewPager {

    private boolean noScroll = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true: the user can no longer swipe between pages
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is true, the parent class is never called, so the pager never starts a
        // drag and its pages receive the touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means the pager does not consume touches, so they go back to
        // its parent.
        return !noScroll && super.onTouchEvent(ev);
    }
}
