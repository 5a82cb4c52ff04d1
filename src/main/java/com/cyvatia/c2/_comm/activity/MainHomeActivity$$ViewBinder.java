/*
 * Wires the main screen's views and tab clicks. bind looks up each required view by id in the
 * source, casts it and stores it in the target's field. It then attaches debounced click listeners
 * that all forward to the target's single onClick(View). unbind clears the three stored fields,
 * and the listeners stay on the views.
 */
package com.cyvatia.c2._comm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainHomeActivity$$ViewBinder<T extends MainHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field for that error; castView then narrows the view to the field's declared type.
    target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    View view;
    // The add button is both stored in a field and given a click listener, so the one found view
    // is reused for both instead of being looked up twice.
    view = (View) finder.findRequiredView(source, R.id.radio_menu_add, "field 'radioMenuAdd' and method 'onClick'");
    target.radioMenuAdd = finder.castView(view, R.id.radio_menu_add, "field 'radioMenuAdd'");
    // The debouncing listener ignores repeat clicks that come within a short window, so rapid taps
    // don't open the publish screen or switch tabs several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tab buttons below get only a listener and no field; each passes the clicked view so
    // onClick can switch on its id.
    view = (View) finder.findRequiredView(source, R.id.radio_menu_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_menu_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_menu_community, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radio_menu_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when the target releases its views, so the activity no longer holds references to them.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.viewpager = null;
    target.radioMenuAdd = null;
  }
}
