/*
 * Binds the post-detail activity's list, refresh layout and three action TextViews by id, and
 * sends debounced clicks on the like, discuss and collect views to the activity's onClick(View).
 * Because the clicked view is passed on, the activity can branch on its id. Each lookup is
 * required, so a layout without one of these ids fails during bind.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;

public class PostTextDetailActivity$$ViewBinder<T extends PostTextDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The same view found here serves as the tvLike field and as the click source. The lookup must
    // come before setOnClickListener, which attaches to whatever view holds at that moment.
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not send two
    // like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(
        p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
    target.tvDiscuss = finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(
        p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(
        p0
        );
      }
    });
  }

  /**
   * Unbinding nulls all five fields; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.tvLike = null;
    target.tvDiscuss = null;
    target.tvCollect = null;
  }
}
