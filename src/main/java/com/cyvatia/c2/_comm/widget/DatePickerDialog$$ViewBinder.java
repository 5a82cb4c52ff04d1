/*
 * Copies the four views the date dialog uses out of its inflated layout into the dialog's
 * package-private fields, and clears them again. bind looks each id up in source with
 * findRequiredView, which fails with the quoted field description when the id is absent, then
 * casts the view to the field's widget type. unbind nulls the same four fields.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class DatePickerDialog$$ViewBinder<T extends DatePickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = (TextView) finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = (TextView) finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = (DatePicker) finder.castView(view, R.id.datePicker, "field 'datePicker'");
  }

  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.datePicker = null;
  }
}
