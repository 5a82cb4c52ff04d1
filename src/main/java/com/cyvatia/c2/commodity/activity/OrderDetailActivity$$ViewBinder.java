/*
 * Connects each view field of OrderDetailActivity to its view in the layout or root passed as
 * source, and clears those fields again on unbind. Only the cover image and six text fields are
 * handled, and none of them gets a click listener.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class OrderDetailActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing, so a layout
    // without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so a detached activity no longer holds its views.
    target.ivCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvPayType = null;
  }
}
