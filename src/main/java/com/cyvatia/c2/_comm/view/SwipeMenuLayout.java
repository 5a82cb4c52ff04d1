/*
 * Places the content and the menu children side by side, and reveals the menu by scrolling the
 * whole row sideways. A scrollX of 0 is closed and menuWidth is fully open. onMeasure computes
 * menuWidth, which the drag limit, the release threshold and smoothOpen all depend on.
 * onInterceptTouchEvent decides whether a gesture is a drag or a tap that should close the row.
 * onTouchEvent moves the scroll and, on release, starts the Scroller, and computeScroll steps that
 * animation frame by frame. The static sOpened is shared by every row, so at most one row stays
 * open.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that swipes open a menu: the first child is the content and fills the row, the
 * following children (e.g. a delete button) sit beyond its right edge. Dragging left reveals
 * them; on release the row opens fully when more than half the menu shows, else it closes.
 * A tap on the content of an open row closes it, and opening one row closes the row left open.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Length of the open and close animations, in milliseconds.
     */
    private static final int DURATION = 200;
    /** The row currently open, so that opening another can close it. */
    private static SwipeMenuLayout sOpened;

    private final int touchSlop;
    private final Scroller scroller;
    private boolean swipeEnable = true;
    /**
     * Total measured width of the visible menu children. It is the largest scrollX the row can
     * take.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Becomes true once the finger has passed the touch slop sideways, and stays true until UP or
     * CANCEL.
     */
    private boolean dragging;
    /**
     * Set when a gesture starts on the content of an open row. The row then takes the whole
     * gesture, so the content's own click never fires.
     */
    private boolean closeOnTap;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * false: the menu can no longer be swiped open (an open row is closed).
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // A row that is already closed is left as it is.
        if (!swipeEnable && getScrollX() != 0) {
            smoothClose();
        }
    }

    /**
     * Slides the menu shut.
     */
    public void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        // Scrolling by -scrollX lands at 0. invalidate leads to computeScroll, which runs the
        // animation.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, DURATION);
        invalidate();
    }

    private void smoothOpen() {
        if (sOpened != null && sOpened != this) {
            // Closes the other open row first, so only one row stays open.
            sOpened.smoothClose();
        }
        sOpened = this;
        // Scrolls from the current position to menuWidth. For example, with a menu of 160 and
        // scrollX at 100, it scrolls 60 more.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, DURATION);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        // Reset on every pass, because the menu children and their sizes may have changed since
        // the last measure.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content is measured with the parent's specs, and its size sets the size of
                // the row.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = child.getMeasuredWidth();
                contentHeight = child.getMeasuredHeight();
            } else {
                int width = child.getLayoutParams().width;
                // A menu child with a fixed width gets exactly that width. A child with
                // wrap_content or match_parent gets at most the content's width. Every menu
                // child's height is forced to the content's height, so the buttons fill the row.
                int widthSpec = width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.AT_MOST);
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The row is only as tall as its content. Its width is the content width resolved against
        // the parent's spec.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right starting at 0. The menu starts at the content's right
        // edge, outside the visible area until the row scrolls.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // All per-gesture state is reset at DOWN.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closeOnTap = false;
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                }
                // The content's visible part ends where the revealed menu begins.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    closeOnTap = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSideways(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Once a drag has started, or a tap-to-close is pending, every later event of the gesture
        // comes here.
        return dragging || closeOnTap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the DOWN. Returning true keeps the rest of the
                // gesture here so a drag can begin.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (closeOnTap) {
                    return true;
                }
                if (dragging || startDragIfSideways(ev)) {
                    // Moving the finger left, so x decreases, raises scrollX, and the clamp keeps
                    // it between closed and fully open. For example, with scrollX 50, lastX 300
                    // and x 280, the row scrolls to 70.
                    float target = getScrollX() + lastX - ev.getX();
                    scrollTo((int) Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closeOnTap) {
                    closeOnTap = false;
                    smoothClose();
                } else if (dragging) {
                    dragging = false;
                    // Ends the block on the parent's interception that startDragIfSideways set.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Half the menu width is the threshold. For example, with a menu of 160,
                    // releasing at 81 opens the row and releasing at 80 closes it.
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved past the slop more across than up or down. */
    private boolean startDragIfSideways(MotionEvent ev) {
        // When swiping is off, a drag is already running or there is no menu, the current state is
        // returned without checking the movement.
        if (!swipeEnable || dragging || menuWidth == 0) {
            return dragging;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            lastX = ev.getX();
            // Stops an enclosing list from taking the gesture for vertical scrolling while the row
            // is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Asks for another frame until the Scroller reports that it has finished.
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        if (sOpened == this) {
            sOpened = null;
        }
        // Stops any running animation before jumping back to closed, so a late frame cannot reopen
        // the row.
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
