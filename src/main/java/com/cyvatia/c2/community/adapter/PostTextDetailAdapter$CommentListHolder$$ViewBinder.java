/*
 * Connects a CommentListHolder to the views of its comment row layout. bind looks up the avatar,
 * name, grade, time and content views by id in source and stores each one in the matching holder
 * field. unbind sets those same five fields back to null.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class PostTextDetailAdapter$CommentListHolder$$ViewBinder<T extends PostTextDetailAdapter.CommentListHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
