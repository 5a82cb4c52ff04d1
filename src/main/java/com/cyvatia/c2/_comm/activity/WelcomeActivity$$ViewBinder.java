/*
 * Binds WelcomeActivity to its layout: bind looks up the welcome pager and the dot container in
 * source, casts them and stores them on the target. unbind sets both fields back to null.
 */
package com.cyvatia.c2._comm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a missing id stops binding.
    view = finder.findRequiredView(source, R.id.welcome_viewPager, "field 'welcomeViewPager'");
    target.welcomeViewPager = (ViewPager) finder.castView(view, R.id.welcome_viewPager, "field 'welcomeViewPager'");
    view = finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
    target.pointLay = (LinearLayout) finder.castView(view, R.id.point_lay, "field 'pointLay'");
  }

  @Override public void unbind(T target) {
    target.welcomeViewPager = null;
    target.pointLay = null;
  }
}
