/*
 * Connects SwitchAccountActivity to its layout: bind looks up the list view and the new-account
 * button in source, stores the list on the target and sends button taps to target.onClick().
 * unbind clears the stored list reference.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyListView;

public class SwitchAccountActivity$$ViewBinder<T extends SwitchAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so the layout must contain both or binding stops here.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_new_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
