/*
 * bind finds the required mobile input and stores it on target, then gives the search button a
 * debouncing listener that calls target.onClick; unbind clears only editMobile, since the button
 * has no field.
 */
package com.cyvatia.c2.contact.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the mobile input and routes clicks on the search button to onClick.
 */
public class FindContactActivity$$ViewBinder<T extends com.cyvatia.c2.contact.contact.FindContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    // castView returns the field's own type, EditText, so no explicit cast is written here.
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editMobile = null;
  }
}
