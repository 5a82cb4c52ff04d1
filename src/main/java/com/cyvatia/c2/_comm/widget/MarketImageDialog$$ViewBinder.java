/*
 * Copies the close and image views of the full-screen image dialog out of its layout into the
 * dialog's fields. bind fails with the quoted description when either id is missing, and unbind
 * nulls both fields again.
 */
package com.cyvatia.c2._comm.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MarketImageDialog$$ViewBinder<T extends MarketImageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_advertise, "field 'ivAdvertise'");
    target.ivAdvertise = (ImageView) finder.castView(view, R.id.iv_advertise, "field 'ivAdvertise'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivAdvertise = null;
  }
}
