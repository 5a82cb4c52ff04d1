/*
 * Wires the current-activities holder to its inflated layout. bind looks up each required view by
 * id and casts it into the matching holder field, then routes taps on the more link to onClick.
 * unbind nulls the same five fields so the holder drops its view references.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainC2ActivityHolder$CurrentC2ActivityHolder$$ViewBinder<T extends MainC2ActivityHolder.CurrentC2ActivityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_current, "field 'radioCurrent'");
    target.radioCurrent = finder.castView(view, R.id.radio_current, "field 'radioCurrent'");
    view = finder.findRequiredView(source, R.id.radio_near, "field 'radioNear'");
    target.radioNear = finder.castView(view, R.id.radio_near, "field 'radioNear'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // A debouncing listener, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.radioCurrent = null;
    target.radioNear = null;
    target.layoutContainer = null;
    target.tvMore = null;
  }
}
