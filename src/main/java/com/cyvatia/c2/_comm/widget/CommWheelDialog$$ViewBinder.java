/*
 * Implements ButterKnife's ViewBinder for CommWheelDialog. bind finds the title, three WheelViews
 * and two button TextViews by id in the source view and assigns them to the dialog's fields, and
 * unbind sets all six back to null.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.WheelView;

public class CommWheelDialog$$ViewBinder<T extends CommWheelDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDialogTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
    // All three wheels are required, so every layout used with the dialog must contain wheelView1
    // through wheelView3, even when fewer are shown.
    target.wheelView1 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'"), R.id.wheelView1, "field 'wheelView1'");
    target.wheelView2 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'"), R.id.wheelView2, "field 'wheelView2'");
    target.wheelView3 = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wheelView3, "field 'wheelView3'"), R.id.wheelView3, "field 'wheelView3'");
    target.tvLeftBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'"), R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvRightBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'");
  }

  /**
   * Clearing the fields lets the dialog let go of the views once unbound.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.wheelView3 = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
  }
}
