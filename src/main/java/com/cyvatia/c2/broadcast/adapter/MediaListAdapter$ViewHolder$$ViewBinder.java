package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

/**
 * Looks up the five views of a media row by resource id and stores each one, cast to its field's
 * type, in the matching MediaListAdapter.ViewHolder field. This runs when the holder's constructor
 * calls ButterKnife.bind, so the fields are set before init reads them. unbind sets the same five
 * fields back to null.
 */
public class MediaListAdapter$ViewHolder$$ViewBinder<T extends MediaListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from item_audio_media, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_play_status, "field 'ivPlayStatus'");
    target.ivPlayStatus = finder.castView(view, R.id.iv_play_status, "field 'ivPlayStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_media_type, "field 'ivMediaType'");
    target.ivMediaType = finder.castView(view, R.id.iv_media_type, "field 'ivMediaType'");
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
    target.tvPlayCount = finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivPlayStatus = null;
    target.tvType = null;
    target.ivMediaType = null;
    target.tvPlayCount = null;
  }
}
