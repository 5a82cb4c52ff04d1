/*
 * ButterKnife binder for ChangePwdActivity. bind looks up each required view by id in source,
 * casts it into the activity field of the same name, and wires the confirm button to onClick.
 * unbind nulls the fields again. The ids and field names must match the @Bind and @OnClick
 * annotations on the activity. findRequiredView fails, quoting the given description, if the
 * layout lacks a view.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ChangePwdActivity$$ViewBinder<T extends com.cyvatia.c2._comm.activity.ChangePwdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.visible_old_img, "field 'visibleOldImg'");
    target.visibleOldImg = finder.castView(view, R.id.visible_old_img, "field 'visibleOldImg'");
    view = finder.findRequiredView(source, R.id.edit_pwd_new, "field 'editPwdNew'");
    target.editPwdNew = finder.castView(view, R.id.edit_pwd_new, "field 'editPwdNew'");
    view = finder.findRequiredView(source, R.id.visible_new_img, "field 'visibleNewImg'");
    target.visibleNewImg = finder.castView(view, R.id.visible_new_img, "field 'visibleNewImg'");
    view = finder.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm'");
    target.editConfirm = finder.castView(view, R.id.edit_confirm, "field 'editConfirm'");
    view = finder.findRequiredView(source, R.id.visible_confirm_img, "field 'visibleConfirmImg'");
    target.visibleConfirmImg = finder.castView(view, R.id.visible_confirm_img, "field 'visibleConfirmImg'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a rapid double tap sends only one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.editPwd = null;
    target.visibleOldImg = null;
    target.editPwdNew = null;
    target.visibleNewImg = null;
    target.editConfirm = null;
    target.visibleConfirmImg = null;
  }
}
