/*
 * Fills one forum menu tile's icon, name and description fields from its item view. bind finds
 * each required view by id, casts it to the field's declared type and names the field if the
 * lookup fails; unbind nulls all three again.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainForumHolder$CommunityAdapter$CommunityHolder$$ViewBinder<T extends com.cyvatia.c2.home.viewholder.MainForumHolder.CommunityAdapter.CommunityHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
