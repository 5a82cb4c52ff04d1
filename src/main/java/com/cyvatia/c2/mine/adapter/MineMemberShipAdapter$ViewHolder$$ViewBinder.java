/*
 * Populates the five view fields of a membership card holder from its inflated layout, and sets
 * them back to null on unbind so the holder stops referencing those views.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.RoundClipLinearLayout;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class MineMemberShipAdapter$ViewHolder$$ViewBinder<T extends MineMemberShipAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id is looked up and then cast to the holder's declared field type. A layout that lacks
    // an id, or has a different view class at it, fails here with the field named, not later in
    // init.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.layout_membership, "field 'layoutMembership'");
    target.layoutMembership = finder.castView(view, R.id.layout_membership, "field 'layoutMembership'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade'");
    target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
  }

  /**
   * Clears exactly the fields bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTime = null;
    target.tvType = null;
    target.layoutMembership = null;
    target.tvUpgrade = null;
  }
}
