/*
 * Binds a PodcastUserHeaderHolder to the container that receives the anchor entries and to its two
 * "more" labels, and nulls those three fields on unbind.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class ChannelHomeAdapter$PodcastUserHeaderHolder$$ViewBinder<T extends ChannelHomeAdapter.PodcastUserHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutUser must be a LinearLayout because the holder removes and adds anchor entry views to
    // it on every bind.
    view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
    target.layoutUser = finder.<LinearLayout>castView(view, R.id.layout_user, "field 'layoutUser'");
    view = finder.findRequiredView(source, R.id.tv_more_user, "field 'tvMoreUser'");
    target.tvMoreUser = finder.<TextView>castView(view, R.id.tv_more_user, "field 'tvMoreUser'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.<TextView>castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override public void unbind(T target) {
    target.layoutUser = null;
    target.tvMoreUser = null;
    target.tvMore = null;
  }
}
