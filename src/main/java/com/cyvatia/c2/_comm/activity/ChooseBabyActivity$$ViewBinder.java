/*
 * ButterKnife binder for ChooseBabyActivity. bind fetches the list view and the refresh view by id
 * into the activity's fields. It routes clicks on the title bar's right layout to onClick(View)
 * through a debouncing listener. unbind clears only the two fields.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ChooseBabyActivity$$ViewBinder<T extends com.cyvatia.c2._comm.activity.ChooseBabyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on, so onClick can compare its id with layout_right.
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
