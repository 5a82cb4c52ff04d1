/*
 * Attaches the anchor row holder's avatar and four text views to their layout views by id. Each
 * lookup is required, so a row layout missing any of these ids fails at bind time, and each view
 * is cast to its field's type. Unbind sets all five fields back to null so the holder no longer
 * keeps the views.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class AnchorExpertAdapter$ViewHolder$$ViewBinder<T extends com.cyvatia.c2.broadcast.adapter.AnchorExpertAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
  }

  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvCount = null;
    target.tvFollow = null;
  }
}
