/*
 * Connects the four TextViews of WalletDetailAdapter.ViewHolder to one wallet row's views by id,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor leads here.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class WalletDetailAdapter$ViewHolder$$ViewBinder<T extends WalletDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id and cast to TextView. A missing id stops the binding.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Nulls the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPayType = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
