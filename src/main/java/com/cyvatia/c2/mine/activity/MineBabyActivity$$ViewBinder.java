/*
 * Connects the baby list screen's views to the activity. The recycler view and the swipe-refresh
 * layout become fields. A tap on the add-baby view calls the activity's no-argument onClick
 * through a DebouncingOnClickListener. A view missing from the layout makes findRequiredView fail
 * with the quoted description.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MineBabyActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.MineBabyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The add-baby view only gets a listener and is not stored, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.tv_add_baby, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the two field references; the add-baby listener stays on its view.
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
