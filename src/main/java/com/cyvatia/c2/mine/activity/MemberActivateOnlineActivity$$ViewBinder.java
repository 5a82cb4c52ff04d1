/*
 * Connects the online activation screen's views to the activity. The serial-number and password
 * inputs become fields and take no clicks. The store label becomes a field that also sends clicks
 * to onClick. The submit button only sends clicks to onClick. A missing view makes
 * findRequiredView fail with the quoted description, and DebouncingOnClickListener drops a repeat
 * click that arrives before the first is handled.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MemberActivateOnlineActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.MemberActivateOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_offline_vip_number, "field 'tvOfflineVipNumber'");
    target.tvOfflineVipNumber = finder.castView(view, R.id.tv_offline_vip_number, "field 'tvOfflineVipNumber'");
    view = finder.findRequiredView(source, R.id.tv_offline_vip_pwd, "field 'tvOfflineVipPwd'");
    target.tvOfflineVipPwd = finder.castView(view, R.id.tv_offline_vip_pwd, "field 'tvOfflineVipPwd'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is not kept as a field, which is why unbind clears only three references.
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
    // Only the field references are cleared; the listeners stay on the views.
    target.tvOfflineVipNumber = null;
    target.tvOfflineVipPwd = null;
    target.tvStore = null;
  }
}
