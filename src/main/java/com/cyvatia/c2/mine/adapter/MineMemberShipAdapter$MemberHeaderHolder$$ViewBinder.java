/*
 * Populates the two header tiles of the membership list in a holder and clears them again: bind
 * finds each id in source and casts it to the field's type, and unbind nulls both fields.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MineMemberShipAdapter$MemberHeaderHolder$$ViewBinder<T extends MineMemberShipAdapter.MemberHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when source has no view with this id.
    view = finder.findRequiredView(source, R.id.layout_online, "field 'layoutOnline'");
    target.layoutOnline = finder.castView(view, R.id.layout_online, "field 'layoutOnline'");
    view = finder.findRequiredView(source, R.id.layout_offline, "field 'layoutOffline'");
    target.layoutOffline = finder.castView(view, R.id.layout_offline, "field 'layoutOffline'");
  }

  @Override public void unbind(T target) {
    target.layoutOnline = null;
    target.layoutOffline = null;
  }
}
