/*
 * Connects GoodsMoreActivity to its layout: bind looks up the required contentView container in
 * source and stores it in the target field, and unbind sets that field back to null.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class GoodsMoreActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.GoodsMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}
