/*
 * Finds each required view by id in the source, casts it into the matching field of the detail
 * activity, and routes taps on four views (follow count, confirm, go-evaluate and more) to the
 * activity's single onClick. bind must run before the activity reads any bound field. unbind
 * clears the same thirteen fields that bind fills.
 */
package com.cyvatia.c2.c2activity.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyGridView;
import com.cyvatia.c2._comm.view.MyListView;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;

public class C2ActivityDetailActivity$$ViewBinder<T extends com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_c2_title, "field 'tvC2Title'");
    target.tvC2Title = finder.castView(view, R.id.tv_c2_title, "field 'tvC2Title'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum' and method 'onClick'");
    target.tvFollowNum = finder.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap on the follow count does not toggle the collect
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_status_info, "field 'tvStatusInfo'");
    target.tvStatusInfo = finder.castView(view, R.id.tv_status_info, "field 'tvStatusInfo'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.more_GridView, "field 'moreGridView'");
    target.moreGridView = finder.castView(view, R.id.more_GridView, "field 'moreGridView'");
    view = finder.findRequiredView(source, R.id.commIndexPager, "field 'commIndexPager'");
    target.commIndexPager = finder.castView(view, R.id.commIndexPager, "field 'commIndexPager'");
    view = finder.findRequiredView(source, R.id.tv_count_type, "field 'tvCountType'");
    target.tvCountType = finder.castView(view, R.id.tv_count_type, "field 'tvCountType'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // Confirm taps are debounced too, so one tap cannot start two sign-up or cancel requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_goto_evaluate, "field 'tvGotoEvaluate' and method 'onClick'");
    target.tvGotoEvaluate = finder.castView(view, R.id.tv_goto_evaluate, "field 'tvGotoEvaluate'");
    // The go-evaluate view shares the same onClick, which tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_evaluate, "field 'layoutEvaluate'");
    target.layoutEvaluate = finder.castView(view, R.id.layout_evaluate, "field 'layoutEvaluate'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // tv_more has no field; it is looked up only to attach the click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvC2Title = null;
    target.tvSubtitle = null;
    target.tvFollowNum = null;
    target.tvStatusInfo = null;
    target.webView = null;
    target.moreGridView = null;
    target.commIndexPager = null;
    target.tvCountType = null;
    target.tvCountDown = null;
    target.tvConfirm = null;
    target.tvGotoEvaluate = null;
    target.layoutEvaluate = null;
    target.listView = null;
  }
}
