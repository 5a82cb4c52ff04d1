/*
 * Looks up the cover image and name views of a CommunityGroupAdapter row by id and stores them in
 * its view holder; unbind clears both fields again.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class CommunityGroupAdapter$ViewHolder$$ViewBinder<T extends CommunityGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so an item layout lacking either id fails when the holder is bound.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
  }
}
