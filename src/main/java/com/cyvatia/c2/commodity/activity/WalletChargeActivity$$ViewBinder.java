/*
 * Binds WalletChargeActivity's three payment-method radio buttons, their surrounding layouts and
 * the amount field to their fields. It routes taps on the three layouts and on the pay button to
 * the target's onClick(View), which tells them apart by view id.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class WalletChargeActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.WalletChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'");
    target.radioWechat = finder.castView(view, R.id.radio_wechat, "field 'radioWechat'");
    // Each layout is both stored in a field and given a click listener, so tapping anywhere in a
    // row selects that payment method.
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_ali, "field 'radioAli'");
    target.radioAli = finder.castView(view, R.id.radio_ali, "field 'radioAli'");
    view = finder.findRequiredView(source, R.id.layout_ali, "field 'layoutAli' and method 'onClick'");
    target.layoutAli = finder.castView(view, R.id.layout_ali, "field 'layoutAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_yl, "field 'radioYl'");
    target.radioYl = finder.castView(view, R.id.radio_yl, "field 'radioYl'");
    view = finder.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
    target.layoutYl = finder.castView(view, R.id.layout_yl, "field 'layoutYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    // The pay button is only given a listener and is never stored in a field, so unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.radioWechat = null;
    target.layoutWechat = null;
    target.radioAli = null;
    target.layoutAli = null;
    target.radioYl = null;
    target.layoutYl = null;
    target.editPrice = null;
  }
}
