/*
 * Binds SplashActivity's single ImageView into its ivSplash field when bind is called, and clears
 * that field in unbind; a layout without that id makes bind fail.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class SplashActivity$$ViewBinder<T extends com.cyvatia.c2._comm.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = (ImageView) finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
  }
}
