/*
 * Connects the header holder to its inflated layout. bind fills ten view fields by id and sends
 * taps on five views (month title, city, previous, next and search) to the shared onClick(View),
 * which tells them apart by id. unbind clears only the ten fields; the three click-only views
 * never had fields.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainC2ActivityHolder$HeaderInfoAdapter$$ViewBinder<T extends MainC2ActivityHolder.HeaderInfoAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so the listener is attached to it before view
    // is reassigned.
    view = finder.findRequiredView(source, R.id.tv_month_name, "field 'tvMonthName' and method 'onClick'");
    target.tvMonthName = finder.castView(view, R.id.tv_month_name, "field 'tvMonthName'");
    // Debouncing drops a second tap that lands before the first has been handled, so one press
    // triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_week_name, "field 'layoutWeekName'");
    target.layoutWeekName = finder.castView(view, R.id.layout_week_name, "field 'layoutWeekName'");
    view = finder.findRequiredView(source, R.id.calendar_container, "field 'calendarContainer'");
    target.calendarContainer = finder.castView(view, R.id.calendar_container, "field 'calendarContainer'");
    view = finder.findRequiredView(source, R.id.comm_index_pager, "field 'commIndexPager'");
    target.commIndexPager = finder.castView(view, R.id.comm_index_pager, "field 'commIndexPager'");
    // The city label is both shown and tappable; onClick routes its taps by id.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_near_activity, "field 'tvNearActivity'");
    target.tvNearActivity = finder.castView(view, R.id.tv_near_activity, "field 'tvNearActivity'");
    view = finder.findRequiredView(source, R.id.tv_collect_activity, "field 'tvCollectActivity'");
    target.tvCollectActivity = finder.castView(view, R.id.tv_collect_activity, "field 'tvCollectActivity'");
    // Previous, next and search are bound for clicks only, so the description names just the
    // method; findRequiredView reports that text if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_last, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the field references are released here.
   */
  @Override
  public void unbind(T target) {
    target.tvMonthName = null;
    target.layoutWeekName = null;
    target.calendarContainer = null;
    target.commIndexPager = null;
    target.tvCity = null;
    target.ivUser = null;
    target.tvNickname = null;
    target.tvClass = null;
    target.tvNearActivity = null;
    target.tvCollectActivity = null;
  }
}
