/*
 * Connects PublishHomeActivity to its layout. bind finds four text views and stores them in the
 * activity's fields, then gives six more views click listeners that all forward to the activity's
 * onClick, which switches on the view id. Every lookup is required, so each id must exist under
 * source. unbind clears only the four text fields.
 */
package com.cyvatia.c2.publish.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class PublishHomeActivity$$ViewBinder<T extends PublishHomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_month_year, "field 'tvMonthYear'");
    target.tvMonthYear = finder.castView(view, R.id.tv_month_year, "field 'tvMonthYear'");
    view = finder.findRequiredView(source, R.id.tv_warn_publish, "field 'tvWarnPublish'");
    target.tvWarnPublish = finder.castView(view, R.id.tv_warn_publish, "field 'tvWarnPublish'");
    // These six views are bound for clicks alone, each through a DebouncingOnClickListener. It
    // ignores further clicks until the main thread has re-enabled it, so a quick second tap on any
    // of them is not delivered.
    view = finder.findRequiredView(source, R.id.tv_my_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_audio, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the text views have fields to clear; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvWeek = null;
    target.tvMonthYear = null;
    target.tvWarnPublish = null;
  }
}
