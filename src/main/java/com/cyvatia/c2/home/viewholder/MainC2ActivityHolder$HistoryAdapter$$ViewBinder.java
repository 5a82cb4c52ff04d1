/*
 * Binds the history section: layoutContainer gets the grid found by id, and a debounced tap on the
 * more link calls the holder's no-argument onClick. unbind releases the grid field; the link was
 * never stored, so it needs no clearing.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainC2ActivityHolder$HistoryAdapter$$ViewBinder<T extends MainC2ActivityHolder.HistoryAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutContainer = null;
  }
}
