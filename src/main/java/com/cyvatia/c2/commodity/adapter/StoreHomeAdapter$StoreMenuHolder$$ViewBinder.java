/*
 * Finds the four menu text views of the store header by id and stores them in the holder, where
 * the adapter later attaches one shared click listener; unbind sets all four fields to null.
 */
package com.cyvatia.c2.commodity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class StoreHomeAdapter$StoreMenuHolder$$ViewBinder<T extends StoreHomeAdapter.StoreMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails on a missing id and names the field in its message, so the header layout
    // must contain all four views.
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket'");
    target.tvTicket = finder.castView(view, R.id.tv_ticket, "field 'tvTicket'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'");
    target.tvMarket = finder.castView(view, R.id.tv_market, "field 'tvMarket'");
  }

  @Override
  public void unbind(T target) {
    target.tvMember = null;
    target.tvTicket = null;
    target.tvExchange = null;
    target.tvMarket = null;
  }
}
