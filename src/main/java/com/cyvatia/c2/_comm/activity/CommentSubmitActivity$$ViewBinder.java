/*
 * Wires CommentSubmitActivity's views once its layout is set. It looks up the content edit box
 * into the target's field and routes send-button clicks through a debouncing listener to
 * target.onClick(). unbind clears the field reference.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class CommentSubmitActivity$$ViewBinder<T extends CommentSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editContent = null;
  }
}
