/*
 * ButterKnife view binder for CommentListHolder. It finds the required swipe-refresh layout and
 * list view in the source and stores them in the holder, and unbind sets both back to null.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class CommentListHolder$$ViewBinder<T extends com.cyvatia.c2.broadcast.viewholder.CommentListHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails the bind with the quoted field description.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
