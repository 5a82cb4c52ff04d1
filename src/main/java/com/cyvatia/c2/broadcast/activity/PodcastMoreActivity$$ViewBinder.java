/*
 * Connects a PodcastMoreActivity to its views. bind finds the recycler view and the swipe-refresh
 * layout by id, casts them into the target's fields, and routes debounced clicks on the right-hand
 * title area to the activity's onClick. unbind clears the two view fields.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;

public class PodcastMoreActivity$$ViewBinder<T extends com.cyvatia.c2.broadcast.activity.PodcastMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The click binding passes a method description, so an error for a missing layout_right view
    // names onClick.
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
   * The listener set on layout_right is not removed here, and only the view fields are reset to
   * null.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
