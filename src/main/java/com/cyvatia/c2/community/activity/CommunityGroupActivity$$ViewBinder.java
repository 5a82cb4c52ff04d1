/*
 * Looks up the swipe-refresh layout and the recycler view in the given source by id and stores
 * them in the target activity's fields. On unbind it clears both fields. findRequiredView fails
 * when an id is missing from the layout, and castView converts the found view to the field's type.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;

public class CommunityGroupActivity$$ViewBinder<T extends CommunityGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    /**
     * Only the two field references are dropped; the views and any listeners set on them are left
     * alone.
     */
    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
