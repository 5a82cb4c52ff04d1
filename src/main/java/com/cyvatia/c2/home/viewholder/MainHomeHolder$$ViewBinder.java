/*
 * Binds MainHomeHolder's two view fields from its inflated root and wires two tap areas:
 * layout_left calls onScan and layout_right calls goMineMessage. Both taps go through
 * ButterKnife's DebouncingOnClickListener, which ignores further clicks until the main thread
 * re-enables it. findRequiredView throws if an id is absent, and castView throws if the view is
 * the wrong type. unbind clears only the two fields and leaves both click listeners on their
 * views.
 */
package com.cyvatia.c2.home.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainHomeHolder$$ViewBinder<T extends MainHomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.layoutMainHome = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_home, "field 'layoutMainHome'"), R.id.layout_main_home, "field 'layoutMainHome'");
    // The two tap views are looked up but never stored in fields, so only their listeners keep a
    // reference to target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'goMineMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMineMessage();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.layoutMainHome = null;
  }
}
