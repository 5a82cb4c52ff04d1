/*
 * Binds the reset-password screen. The two password fields and the show-password checkbox are
 * found by id, cast and stored on the activity, and the confirm button gets a debounced listener
 * that calls the activity's no-argument onClick. unbind clears the three fields, and the button
 * itself is never stored.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.editPwd = finder.castView((View) finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'"), R.id.edit_pwd, "field 'editPwd'");
    target.editconfirm = finder.castView((View) finder.findRequiredView(source, R.id.edit_confirm, "field 'editconfirm'"), R.id.edit_confirm, "field 'editconfirm'");
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    View view;
    // Only the listener needs the confirm button, so the description names the method alone.
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPwd = null;
    target.editconfirm = null;
    target.checkbox = null;
  }
}
