/*
 * Finds GoodsListHolder's refresh layout and list view by id in its inflated layout, type-checks
 * each with castView and stores them in its fields. findRequiredView fails when an id is missing
 * rather than leaving a field null.
 */
package com.cyvatia.c2.commodity.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;

public class GoodsListHolder$$ViewBinder<T extends GoodsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
  }

  /**
   * After unbind both fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}
