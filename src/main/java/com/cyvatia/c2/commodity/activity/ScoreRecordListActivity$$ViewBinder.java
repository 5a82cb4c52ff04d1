/*
 * Binds the score list screen's list, refresh layout and two score labels to their fields. It also
 * sends taps on the intro view to the target's no-argument onClick.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ScoreRecordListActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.ScoreRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_next_class, "field 'tvNextClass'");
    target.tvNextClass = finder.castView(view, R.id.tv_next_class, "field 'tvNextClass'");
    // The intro view is looked up only to attach the click handler and is never stored, which is
    // why unbind has nothing to clear for it. The debouncing listener drops taps that follow too
    // closely on one another.
    view = finder.findRequiredView(source, R.id.tv_intro, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.tvScore = null;
    target.tvNextClass = null;
  }
}
