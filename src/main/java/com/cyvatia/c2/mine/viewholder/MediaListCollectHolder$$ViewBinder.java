/*
 * Copies the two views of a holder's inflated layout into its swipeRefreshLayout and recycleView
 * fields when ButterKnife.bind runs, and nulls both fields again on unbind.
 */
package com.cyvatia.c2.mine.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;

public class MediaListCollectHolder$$ViewBinder<T extends MediaListCollectHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Both lookups are required, so a layout lacking either id fails here; the quoted string
        // only names the field in that error.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'"), R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field \'recycleView\'"), R.id.recycleView, "field \'recycleView\'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recycleView = null;
    }
}
