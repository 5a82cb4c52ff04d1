/*
 * Binds the row views of RankPodcastAdapter.ViewHolder. bind looks up each required view by id in
 * the row and casts it into the matching holder field. unbind sets those same five fields back to
 * null. The holder's constructor calls ButterKnife.bind, which runs this binder, so the fields are
 * filled before init reads them.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class RankPodcastAdapter$ViewHolder$$ViewBinder<T extends RankPodcastAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the row layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (RoundedImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    target.tvDiscussNum = (TextView) finder.castView(view, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
  }

  @Override public void unbind(T target) {
    target.tvNum = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvDiscussNum = null;
    target.tvLike = null;
  }
}
