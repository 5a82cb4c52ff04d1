/*
 * Used by ButterKnife.bind(this, view) in the FollowFansAdapter row holder: finds the avatar, name
 * and follow-state icon in a row view and assigns them to the holder's fields. The lookup fails at
 * once if an id is missing or the view has the wrong type. unbind nulls all three fields.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class FollowFansAdapter$ViewHolder$$ViewBinder<T extends com.cyvatia.c2.mine.adapter.FollowFansAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_fans_follow, "field 'ivFansFollow'");
    target.ivFansFollow = finder.castView(view, R.id.iv_fans_follow, "field 'ivFansFollow'");
  }

  @Override
  public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.ivFansFollow = null;
  }
}
