/*
 * Binds the recycleView field of GroupHomeActivity to the R.id.recycleView view of source, failing
 * if that view is missing. unbind clears the field again so the activity stops holding the view.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class GroupHomeActivity$$ViewBinder<T extends com.cyvatia.c2.community.activity.GroupHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}
