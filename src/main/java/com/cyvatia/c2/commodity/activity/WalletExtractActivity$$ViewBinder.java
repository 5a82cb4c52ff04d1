/*
 * Connects the withdraw-method screen to its views: three radio buttons, their three row layouts,
 * the amount field and the next button. Each row layout and the next button get a
 * DebouncingOnClickListener that forwards to the target's onClick(View). One handler therefore
 * tells the rows apart by view id. unbind clears the seven stored fields.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class WalletExtractActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.WalletExtractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'");
    target.radioWechat = finder.castView(view, R.id.radio_wechat, "field 'radioWechat'");
    // The description names both a field and a method, because this single view is stored on the
    // target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
    // ButterKnife's debouncing listener drops rapid repeated clicks before it calls doClick. This
    // keeps one tap from triggering the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_ali, "field 'radioAli'");
    target.radioAli = finder.castView(view, R.id.radio_ali, "field 'radioAli'");
    view = finder.findRequiredView(source, R.id.layout_ali, "field 'layoutAli' and method 'onClick'");
    target.layoutAli = finder.castView(view, R.id.layout_ali, "field 'layoutAli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_yl, "field 'radioYl'");
    target.radioYl = finder.castView(view, R.id.radio_yl, "field 'radioYl'");
    view = finder.findRequiredView(source, R.id.layout_yl, "field 'layoutYl' and method 'onClick'");
    target.layoutYl = finder.castView(view, R.id.layout_yl, "field 'layoutYl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    // The next button only gets a listener and is never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.radioWechat = null;
    target.layoutWechat = null;
    target.radioAli = null;
    target.layoutAli = null;
    target.radioYl = null;
    target.layoutYl = null;
    target.editPrice = null;
  }
}
