/*
 * Finds six views in the activity's layout by resource id, casts each to the type of the matching
 * field, and stores it on the target. The submit button is not stored; only its click is wired to
 * target.onClick. bind must run before the activity reads these fields, and unbind nulls the same
 * six fields afterwards.
 */
package com.cyvatia.c2.c2activity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyListView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;

public class AppraiseActivity$$ViewBinder<T extends AppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.commIndexPager, "field 'commIndexPager'");
    target.commIndexPager = (CommIndexImagePager) finder.castView(view, R.id.commIndexPager, "field 'commIndexPager'");
    view = finder.findRequiredView(source, R.id.tv_c2_title, "field 'tvC2Title'");
    target.tvC2Title = (TextView) finder.castView(view, R.id.tv_c2_title, "field 'tvC2Title'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum'");
    target.tvFollowNum = (TextView) finder.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'");
    view = finder.findRequiredView(source, R.id.tv_status_info, "field 'tvStatusInfo'");
    target.tvStatusInfo = (TextView) finder.castView(view, R.id.tv_status_info, "field 'tvStatusInfo'");
    // The button is only looked up to attach its listener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener lets a fast double tap reach onClick only once.
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.commIndexPager = null;
    target.tvC2Title = null;
    target.tvSubtitle = null;
    target.listView = null;
    target.tvFollowNum = null;
    target.tvStatusInfo = null;
  }
}
