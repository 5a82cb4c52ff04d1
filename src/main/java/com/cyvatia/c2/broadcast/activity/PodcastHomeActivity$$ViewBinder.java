/*
 * Wires a PodcastHomeActivity to its layout. bind looks up the recycler view and the swipe-refresh
 * layout by id, casts them into the target's fields, and gives the right-hand title area a
 * debounced click listener that calls the activity's onClick. unbind clears the two view fields.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;

public class PodcastHomeActivity$$ViewBinder<T extends com.cyvatia.c2.broadcast.activity.PodcastHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description string that names the field or method, so a missing
    // view produces an error that says which binding failed.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two field references are cleared here, and the click listener stays attached to the
   * layout_right view.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
