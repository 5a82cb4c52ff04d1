/*
 * Binds the three views of one community grid item (icon, name and description) into a
 * CommunityHolder. bind looks each id up in the item view and fails if any is missing. unbind sets
 * all three fields back to null.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class GroupHomeActivity$CommunityAdapter$CommunityHolder$$ViewBinder<T extends com.cyvatia.c2.community.activity.GroupHomeActivity.CommunityAdapter.CommunityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The label passed with each lookup names the field being bound, so a missing id can be traced
    // to its field.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
