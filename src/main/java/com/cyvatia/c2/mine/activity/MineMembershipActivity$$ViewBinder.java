/*
 * Finds the indicator bar and view pager in the source by id, casts each into the matching
 * activity field, and forwards clicks on the right-hand title area to the activity's no-argument
 * onClick. unbind clears only the two fields. The description string given to each lookup names
 * the field or method in ButterKnife's error when that id is absent.
 */
package com.cyvatia.c2.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;

public class MineMembershipActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.MineMembershipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener on layout_right stays attached to its view; only the field references are
    // cleared here.
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
