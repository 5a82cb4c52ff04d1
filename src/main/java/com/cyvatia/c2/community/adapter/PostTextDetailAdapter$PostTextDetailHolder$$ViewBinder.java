/*
 * Connects a PostTextDetailHolder to the views of the post detail header layout. bind fills nine
 * holder fields from source by id, and unbind clears the same nine. The ids and field names mirror
 * the @Bind annotations declared on the holder.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class PostTextDetailAdapter$PostTextDetailHolder$$ViewBinder<T extends PostTextDetailAdapter.PostTextDetailHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.imageGrid, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.imageGrid, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvFollow = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imageGrid = null;
    target.webView = null;
  }
}
