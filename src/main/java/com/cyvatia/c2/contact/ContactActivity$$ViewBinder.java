/*
 * Wires ContactActivity's views after its layout is set. bind finds the indicator bar and pager by
 * id, stores them in the target's fields, and routes clicks on the right title-bar layout to
 * target.onClick through a debouncing listener; unbind clears the two fields.
 */
package com.cyvatia.c2.contact;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description string goes into the error that findRequiredView throws when the id is
    // missing; this view is not stored, only given a listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
