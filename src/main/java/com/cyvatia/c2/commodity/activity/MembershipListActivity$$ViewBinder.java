/*
 * Connects MembershipListActivity to its layout. bind finds the required recycleView and
 * swipeRefreshLayout views in source and stores them in the target's fields, which initRecycleView
 * uses after binding. unbind nulls both fields.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MembershipListActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.MembershipListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups fail with the quoted description if the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
