/*
 * Connects a ChannelMenuHolder to its banner ViewPager and to the LinearLayout that holds the page
 * dots, using required lookups so that a missing id fails when binding rather than later.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class ChannelHomeAdapter$ChannelMenuHolder$$ViewBinder<T extends ChannelHomeAdapter.ChannelMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'");
    target.bannerPager = finder.<ViewPager>castView(view, R.id.banner_pager, "field 'bannerPager'");
    view = finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
    target.pointLay = finder.<LinearLayout>castView(view, R.id.point_lay, "field 'pointLay'");
  }

  /**
   * Clearing both fields drops the holder's hold on the pager and on the dot layout.
   */
  @Override public void unbind(T target) {
    target.bannerPager = null;
    target.pointLay = null;
  }
}
