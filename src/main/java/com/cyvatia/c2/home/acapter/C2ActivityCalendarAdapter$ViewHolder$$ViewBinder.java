/*
 * Connects a calendar cell's ViewHolder to its layout. bind finds the date container, date text
 * and status text by id in source and casts each onto the holder's fields, failing with the quoted
 * field name if one is absent. unbind clears the same three fields.
 */
package com.cyvatia.c2.home.acapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class C2ActivityCalendarAdapter$ViewHolder$$ViewBinder<T extends com.cyvatia.c2.home.acapter.C2ActivityCalendarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate'");
    target.layoutDate = finder.castView(view, R.id.layout_date, "field 'layoutDate'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  public void unbind(T target) {
    target.layoutDate = null;
    target.tvDate = null;
    target.tvStatus = null;
  }
}
