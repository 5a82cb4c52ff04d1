/*
 * Binds the single cover view of AudioDiscHolder: bind finds the required iv_cover view and stores
 * it cast to RoundedImageView, and unbind sets that field back to null.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class AudioDiscHolder$$ViewBinder<T extends AudioDiscHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (RoundedImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
  }
}
