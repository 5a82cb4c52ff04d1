/*
 * Binds the container that StoreHomeActivity fills at runtime to its contentView field, and clears
 * it on unbind.
 */
package com.cyvatia.c2.commodity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class StoreHomeActivity$$ViewBinder<T extends com.cyvatia.c2.commodity.activity.StoreHomeActivity> implements ButterKnife.ViewBinder<T> {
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
