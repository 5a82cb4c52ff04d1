/*
 * Connects the two view fields of BuyMemberShipAdapter.ViewHolder to their views in an inflated
 * item layout, and clears them again. The holder's constructor calls ButterKnife.bind, which
 * reaches bind, and unbind undoes that work.
 */
package com.cyvatia.c2.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class BuyMemberShipAdapter$ViewHolder$$ViewBinder<T extends BuyMemberShipAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id shows up at bind time and not later as a null view.
    view = finder.findRequiredView(source, R.id.iv_membertype, "field 'ivMembertype'");
    target.ivMembertype = finder.castView(view, R.id.iv_membertype, "field 'ivMembertype'");
    view = finder.findRequiredView(source, R.id.iv_member_price, "field 'ivMemberPrice'");
    target.ivMemberPrice = finder.castView(view, R.id.iv_member_price, "field 'ivMemberPrice'");
  }

  @Override public void unbind(T target) {
    target.ivMembertype = null;
    target.ivMemberPrice = null;
  }
}
