/*
 * Looks up the cover image and the name, description and price views of a goods grid item by id,
 * casts each to its field's type and stores it in the holder. bind must run before the holder's
 * init uses these fields, and unbind sets all four back to null.
 */
package com.cyvatia.c2.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class StoreHomeAdapter$GoodsListHolder$$ViewBinder<T extends StoreHomeAdapter.GoodsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message, so the
    // goods layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
  }
}
