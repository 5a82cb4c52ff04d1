/*
 * Connects SwitchCityActivity to its layout. bind finds the search field, the current-city label
 * and the grid in source and stores them on the target, and makes taps on the current-city label
 * call target.onClick(). unbind nulls all three fields, so the target keeps no view references.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class SwitchCityActivity$$ViewBinder<T extends SwitchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'editSearch'");
    target.editSearch = (EditText) finder.castView(view, R.id.tv_search, "field 'editSearch'");
    // One lookup serves both the tvCurrent field and the click handler.
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onClick'");
    target.tvCurrent = (TextView) finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.editSearch = null;
    target.tvCurrent = null;
    target.gridView = null;
  }
}
