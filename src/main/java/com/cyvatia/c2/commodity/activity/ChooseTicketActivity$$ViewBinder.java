/*
 * Connects ChooseTicketActivity to its layout. bind looks up the contentView container and the
 * layout_right view in source, and stores the container in the target's field. It routes clicks on
 * layout_right to target.onClick through a debouncing listener, and unbind clears the stored
 * field.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ChooseTicketActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.ChooseTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    // The debouncing listener drops taps that follow one another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}
