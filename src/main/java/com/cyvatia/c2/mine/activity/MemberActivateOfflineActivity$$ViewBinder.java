/*
 * Connects the offline activation screen's three views to the activity's fields and click handler.
 * Two views become fields: the membership-type label and the store label. Those two, plus the
 * submit button, send their clicks to the activity's onClick. A view missing from the layout makes
 * findRequiredView fail, and the quoted description appears in that error. Each listener is a
 * DebouncingOnClickListener, which ignores a second click that arrives before the first has been
 * handled.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MemberActivateOfflineActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.MemberActivateOfflineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_offline_vip, "field 'tvOfflineVip' and method 'onClick'");
    target.tvOfflineVip = finder.castView(view, R.id.tv_offline_vip, "field 'tvOfflineVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The POS number field is only bound, with no click listener, because the user types into it.
    view = finder.findRequiredView(source, R.id.tv_pos_number, "field 'tvPosNumber'");
    target.tvPosNumber = finder.castView(view, R.id.tv_pos_number, "field 'tvPosNumber'");
    // The submit button is not kept as a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.tvOfflineVip = null;
    target.tvStore = null;
    target.tvPosNumber = null;
  }
}
