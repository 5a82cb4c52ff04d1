/*
 * Copies the title, the content and the two button views of the update dialog out of its layout
 * into the dialog's fields. bind looks each id up with findRequiredView, which fails with the
 * quoted description when the id is missing, then casts the view to TextView. unbind nulls all
 * four fields.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class UpdateWarnDialog$$ViewBinder<T extends UpdateWarnDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.tvDialogContent = (TextView) finder.castView(view, R.id.tv_dialog_content, "field 'tvDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = (TextView) finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = (TextView) finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
  }

  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
  }
}
