/*
 * Wires the forum page's views and clicks. bind stores the refresh layout, grid and banner pager
 * on the target, then routes taps on the help and contact views to the target's onClick. unbind
 * releases only the three stored fields, because the two clickable views are not held in fields.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainForumHolder$$ViewBinder<T extends com.cyvatia.c2.home.viewholder.MainForumHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.comm_index_pager, "field 'commIndexPager'");
    target.commIndexPager = finder.castView(view, R.id.comm_index_pager, "field 'commIndexPager'");
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    // Both clickable views share one onClick. ButterKnife's debouncing wrapper drops taps that
    // follow each other very quickly, so a double tap does not start the same screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields lets the page drop its view references; the click listeners remain on the
   * views themselves.
   */
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.commIndexPager = null;
  }
}
