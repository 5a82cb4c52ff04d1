/*
 * Implements ButterKnife's ViewBinder for CommIndexImagePager. bind finds the banner pager and the
 * indicator layout by id in the source and assigns them to the target's fields, and unbind sets
 * both back to null.
 */
package com.cyvatia.c2._comm.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class CommIndexImagePager$$ViewBinder<T extends CommIndexImagePager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted field name appears in that
    // error.
    target.bannerPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'"), R.id.banner_pager, "field 'bannerPager'");
    target.pointLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'"), R.id.point_lay, "field 'pointLay'");
  }

  @Override public void unbind(T target) {
    target.bannerPager = null;
    target.pointLay = null;
  }
}
