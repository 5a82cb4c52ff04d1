/*
 * Binds the name and account input fields of the account-details screen. Debounced clicks on the
 * submit button go to the target's no-argument onClick. The submit button is not stored, so unbind
 * clears only the two inputs.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class WalletExtractFillActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.WalletExtractFillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          // The target handler takes no arguments, so the clicked view is dropped here.
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAccount = null;
  }
}
