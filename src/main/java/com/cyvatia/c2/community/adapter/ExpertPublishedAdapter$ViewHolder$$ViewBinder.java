/*
 * Binds the six view fields of ExpertPublishedAdapter.ViewHolder to views in an inflated item
 * card. bind looks up each id in source and casts the view to the field's type, and unbind clears
 * the same fields so the holder no longer references those views.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class ExpertPublishedAdapter$ViewHolder$$ViewBinder<T extends ExpertPublishedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every id listed here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
    target.tvPlayCount = finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
    view = finder.findRequiredView(source, R.id.iv_format, "field 'ivFormat'");
    target.ivFormat = finder.castView(view, R.id.iv_format, "field 'ivFormat'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind set, so a new bound field needs a line in both methods.
    target.ivCover = null;
    target.tvName = null;
    target.tvPlayCount = null;
    target.ivFormat = null;
    target.tvPrice = null;
    target.tvType = null;
  }
}
