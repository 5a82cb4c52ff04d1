/*
 * Assigns MainStoreHolder's list and swipe-refresh fields from the required ids in its layout, and
 * nulls both fields in unbind.
 */
package com.cyvatia.c2.home.viewholder;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainStoreHolder$$ViewBinder<T extends MainStoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when either id is missing from view_recycleview_refresh, so
    // setupList never sees a null view.
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }
  
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
