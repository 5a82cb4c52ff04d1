/*
 * Implements ButterKnife's ViewBinder for CommWarnDialog. bind finds the title, content, left
 * button and right button TextViews by id in the source view and assigns each to the matching
 * dialog field; ButterKnife fails if any of them is absent.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class CommWarnDialog$$ViewBinder<T extends CommWarnDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDialogTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'"), R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.tvLeftBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'"), R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvRightBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'");
  }

  /**
   * Clears all four fields so the dialog stops holding those views once unbound.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
  }
}
