/*
 * Attaches its own scroll listener in the constructor and calls the stored OnLoadMoreListener when
 * a forward scroll happens while the adapter's last item is laid out. The check runs on every
 * scroll callback, not once per gesture. So one fling can produce several onLoadMore calls while
 * the last item stays visible.
 */
package com.cyvatia.c2._comm.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cyvatia.c2._comm.interfaces.OnLoadMoreListener;

/**
 * RecyclerView that asks for the next page: the OnLoadMoreListener is called whenever the user
 * scrolls forward and the last item has come into view. The listener guards against repeated
 * calls itself (its isLoading / noMore flags).
 */
public class MyRecycleView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;

    public MyRecycleView(Context context) {
        this(context, null);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        // Every constructor ends in the three-argument one, so the scroll listener is attached
        // whichever one inflation or code uses.
        this(context, attrs, 0);
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // addOnScrollListener adds to a list, so scroll listeners that callers add later work
        // alongside this one.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a forward scroll counts, so laying out a short first page does not load
                // the second one by itself.
                if ((dy > 0 || dx > 0) && isLastItemVisible()) {
                    notifyLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private void notifyLoadMore() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * True when the adapter's last position is among the children laid out now; works for any
     * LayoutManager since it reads the children's adapter positions.
     */
    private boolean isLastItemVisible() {
        Adapter adapter = getAdapter();
        // With no adapter or an empty one, the last item never counts as visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = adapter.getItemCount() - 1;
        // Searches from the last child, where the final item usually sits, and stops at the first
        // match. For example, with 20 items this is true only when a child bound to position 19 is
        // laid out.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == last) {
                return true;
            }
        }
        return false;
    }
}
