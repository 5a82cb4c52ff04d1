/*
 * Connects EditTribeInfoActivity to its layout: bind runs after setContentView to fill the two
 * input fields and hook up the commit button, and unbind clears those fields again.
 */
package com.cyvatia.c2.contact.tribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the tribe name and notice inputs and routes clicks on the commit button to onClick.
 */
public class EditTribeInfoActivity$$ViewBinder<T extends com.cyvatia.c2.contact.tribe.EditTribeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_tribe_name, "field 'editTribeName'");
    target.editTribeName = finder.castView(view, R.id.edit_tribe_name, "field 'editTribeName'");
    view = finder.findRequiredView(source, R.id.edit_tribe_notice, "field 'editTribeNotice'");
    target.editTribeNotice = finder.castView(view, R.id.edit_tribe_notice, "field 'editTribeNotice'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // press gives one createTribe call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editTribeName = null;
    target.editTribeNotice = null;
  }
}
