/*
 * Adds a direction check to SwipeRefreshLayout's touch interception, one gesture at a time. DOWN
 * records the starting point, and each MOVE compares the horizontal and vertical distance
 * travelled. Once a gesture is judged sideways, it is flagged, and every later MOVE in it returns
 * false before the parent class sees it. The flag is cleared on the next DOWN, UP or CANCEL.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves sideways drags to its content (banners, pagers and swipe rows
 * inside the list): it only takes over a gesture that moves more down than across.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragSideways;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(0xFFFF6F8F, 0xFF3FA9F5);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as sideways it stays that way, even if the finger later
                // turns downward.
                if (dragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, with a touch slop of 8 px, moving 20 px across and 10 px down
                // counts as sideways. Moving 20 px across and 30 px down is left to the parent
                // class.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSideways = false;
                break;
            default:
                break;
        }
        // DOWN and vertical moves always reach the parent class, so it can track the gesture and
        // start the pull.
        return super.onInterceptTouchEvent(ev);
    }
}
