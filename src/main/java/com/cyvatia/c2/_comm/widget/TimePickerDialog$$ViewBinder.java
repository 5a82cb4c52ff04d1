/*
 * Copies the title, the two buttons and the time picker of the time dialog out of its layout into
 * the dialog's fields. bind looks each id up with findRequiredView, which fails with the quoted
 * field description when the id is missing, and casts the view to the field's type. unbind nulls
 * all four fields.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class TimePickerDialog$$ViewBinder<T extends TimePickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = (TextView) finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = (TextView) finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    view = finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'");
    target.timePicker = (TimePicker) finder.castView(view, R.id.timePicker, "field 'timePicker'");
  }

  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.timePicker = null;
  }
}
