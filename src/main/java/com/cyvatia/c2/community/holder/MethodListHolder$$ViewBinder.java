/*
 * Looks up the ten views of a method list row in the given source and stores them in a
 * MethodListHolder's public fields. It casts the image and text views to their types and keeps the
 * cover container as a plain View. unbind nulls every field it set.
 */
package com.cyvatia.c2.community.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MethodListHolder$$ViewBinder<T extends com.cyvatia.c2.community.holder.MethodListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_cover, "field 'layout_cover'");
    // Only the cover container is kept uncast, because the holder only toggles its visibility.
    target.layout_cover = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    target.tvDiscussNum = (TextView) finder.castView(view, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    // The view with id tv_like goes into the field tvLikeNum, and the quoted description names
    // that field.
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLikeNum'");
    target.tvLikeNum = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLikeNum'");
  }

  /**
   * Nulls the same ten fields that bind set, one for one.
   */
  @Override public void unbind(T target) {
    target.layout_cover = null;
    target.ivCover = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivUser = null;
    target.tvUser = null;
    target.tvTime = null;
    target.tvDiscussNum = null;
    target.tvLikeNum = null;
  }
}
