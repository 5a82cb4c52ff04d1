/*
 * Wires the activity's indicator bar and view pager to their layout views by id. Both lookups are
 * required and each view is cast to its field's type; unbind clears both fields so the activity no
 * longer holds the views.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class RankMediaActivity$$ViewBinder<T extends com.cyvatia.c2.broadcast.activity.RankMediaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
