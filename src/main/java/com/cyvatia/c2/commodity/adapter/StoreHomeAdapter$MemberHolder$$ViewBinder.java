/*
 * Looks up the membership icon and price views of a membership item by id, casts them to the
 * holder's field types and stores them in the holder; unbind clears both fields.
 */
package com.cyvatia.c2.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class StoreHomeAdapter$MemberHolder$$ViewBinder<T extends StoreHomeAdapter.MemberHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_membertype, "field 'ivMembertype'");
    target.ivMembertype = finder.castView(view, R.id.iv_membertype, "field 'ivMembertype'");
    // castView returns the view as the field's type, so the view with this id must be a TextView
    // to match ivMemberPrice.
    view = finder.findRequiredView(source, R.id.iv_member_price, "field 'ivMemberPrice'");
    target.ivMemberPrice = finder.castView(view, R.id.iv_member_price, "field 'ivMemberPrice'");
  }

  @Override
  public void unbind(T target) {
    target.ivMembertype = null;
    target.ivMemberPrice = null;
  }
}
