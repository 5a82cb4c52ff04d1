/*
 * Wires SettingActivity's layout views to its fields and its click handler once bind is called
 * with the inflated source. Three views are looked up, cast and stored. Seven more get a listener
 * that forwards the tapped view to target.onClick, which then branches on the view id.
 * findRequiredView fails for any id the layout lacks, so these ids must match the layout. unbind
 * clears only the stored fields.
 */
package com.cyvatia.c2._comm.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class SettingActivity$$ViewBinder<T extends com.cyvatia.c2._comm.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field lookup is followed by castView with the same id and description, so a missing or
    // wrongly typed view is reported under its field name.
    view = finder.findRequiredView(source, R.id.switch_get_notify, "field 'switchGetNotify'");
    target.switchGetNotify = (SwitchCompat) finder.castView(view, R.id.switch_get_notify, "field 'switchGetNotify'");
    view = finder.findRequiredView(source, R.id.switch_wifi_warn, "field 'switchWifiWarn'");
    target.switchWifiWarn = (SwitchCompat) finder.castView(view, R.id.switch_wifi_warn, "field 'switchWifiWarn'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so a quick double
    // tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_chahe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the three field references are released,
   * and the target must not use those fields afterwards.
   */
  @Override public void unbind(T target) {
    target.switchGetNotify = null;
    target.switchWifiWarn = null;
    target.tvVersion = null;
  }
}
