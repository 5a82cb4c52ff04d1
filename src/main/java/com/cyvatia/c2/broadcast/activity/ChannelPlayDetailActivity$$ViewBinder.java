/*
 * Wires the views of ChannelPlayDetailActivity's layout to its fields and routes clicks on the
 * layout_right view to onShare. bind must run before the activity touches those fields, and unbind
 * clears them again.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class ChannelPlayDetailActivity$$ViewBinder<T extends ChannelPlayDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, naming the quoted field or method, when the id is absent from
   * source. castView then casts to the field's declared type, so a layout change that breaks a
   * binding shows up here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_audio_play_action, "field 'layoutAudioPlayAction'");
    target.layoutAudioPlayAction = finder.castView(view, R.id.layout_audio_play_action, "field 'layoutAudioPlayAction'");
    view = finder.findRequiredView(source, R.id.layout_audio_time_status, "field 'layoutAudioTimeStatus'");
    target.layoutAudioTimeStatus = finder.castView(view, R.id.layout_audio_time_status, "field 'layoutAudioTimeStatus'");
    view = finder.findRequiredView(source, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
    target.layoutAudioPlaySocial = finder.castView(view, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
    view = finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'");
    target.bannerPager = finder.castView(view, R.id.banner_pager, "field 'bannerPager'");
    view = finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
    target.pointLay = finder.castView(view, R.id.point_lay, "field 'pointLay'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onShare'");
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onShare();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the five view fields are nulled; the click listener set in bind stays on the
    // layout_right view.
    target.layoutAudioPlayAction = null;
    target.layoutAudioTimeStatus = null;
    target.layoutAudioPlaySocial = null;
    target.bannerPager = null;
    target.pointLay = null;
  }
}
