/*
 * Connects the view fields of MineOrderAdapter.ViewHolder to the views of one order item layout,
 * and releases them again. bind runs during ButterKnife.bind in the holder's constructor; each
 * step finds a view by id and casts it to its field's type.
 */
package com.cyvatia.c2.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MineOrderAdapter$ViewHolder$$ViewBinder<T extends MineOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so
    // item_mine_order must contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Clearing the fields means an unbound holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCode = null;
    target.tvTime = null;
    target.ivCover = null;
    target.tvPrice = null;
    target.tvName = null;
  }
}
