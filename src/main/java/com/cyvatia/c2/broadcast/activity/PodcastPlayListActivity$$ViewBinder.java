/*
 * Binds the player screen's views into the activity's fields and sends taps on four of them to the
 * activity's single onClick handler. bind must run after the layout is inflated, because each id
 * is looked up as a required view inside source. unbind clears only the fields it set.
 */
package com.cyvatia.c2.broadcast.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

/**
 * Each step pairs a required lookup with a cast into the matching field of target; the quoted text
 * names that field in the error raised when a lookup fails.
 */
public class PodcastPlayListActivity$$ViewBinder<T extends PodcastPlayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a click listener must be attached before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails when the id is not in source, so every id bound here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.layout_audio_play_action, "field 'layoutAudioPlayAction'");
    target.layoutAudioPlayAction = finder.castView(view, R.id.layout_audio_play_action, "field 'layoutAudioPlayAction'");
    view = finder.findRequiredView(source, R.id.layout_audio_time_status, "field 'layoutAudioTimeStatus'");
    target.layoutAudioTimeStatus = finder.castView(view, R.id.layout_audio_time_status, "field 'layoutAudioTimeStatus'");
    view = finder.findRequiredView(source, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
    target.layoutAudioPlaySocial = finder.castView(view, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    // The debouncing listener drops rapid repeat taps and forwards the rest to target.onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
    target.tvDiscuss = finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    // layout_right gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; listeners stay attached to their views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.layoutAudioPlayAction = null;
    target.layoutAudioTimeStatus = null;
    target.layoutAudioPlaySocial = null;
    target.indicatorBar = null;
    target.viewpager = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvDiscuss = null;
    target.tvFollow = null;
    target.tvClass = null;
  }
}
