/*
 * Connects VideoPlayDetailActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching field and assigns it, and gives the clickable
 * views a listener that sends every tap to the activity's single onClick handler. unbind later
 * clears the same fields. bind must run after the layout has been set, because each lookup is
 * required and ButterKnife throws when the id is absent; the activity calls ButterKnife.bind right
 * after setContentView.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;

import com.cyvatia.c2.R;

/**
 * Generic over the target type, so the same binder serves the activity and any subclass of it; it
 * writes the target's fields directly, which compiles only because they are package-private and in
 * the same package.
 */
public class VideoPlayDetailActivity$$ViewBinder<T extends com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, and any listener is attached to it before
        // the next lookup overwrites it.
        View view;
        // The last argument is only a description used in the error message when the view is
        // absent; it names what the id was needed for.
        view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
        // castView casts to the field's declared type, inferred from the assignment, so a layout
        // element of another class fails here at bind time rather than later at first use.
        target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
        target.layoutAudioPlaySocial = finder.castView(view, R.id.layout_audio_play_social, "field 'layoutAudioPlaySocial'");
        view = finder.findRequiredView(source, R.id.video_info_comment, "field 'videoInfoComment'");
        target.videoInfoComment = finder.castView(view, R.id.video_info_comment, "field 'videoInfoComment'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
        target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
        view = finder.findRequiredView(source, R.id.play_seekBar, "field 'playSeekBar'");
        target.playSeekBar = finder.castView(view, R.id.play_seekBar, "field 'playSeekBar'");
        view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
        target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
        // This id serves both a field and the click handler, so the view is stored and also given
        // a listener.
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        // The debouncing listener drops further taps that arrive before the first one has been
        // handled, so a quick double tap does not run onClick twice. Each clickable view gets its
        // own instance, and all of them forward to target.onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onClick'");
        target.ivPlayPause = finder.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_action, "field 'layoutAction'");
        target.layoutAction = finder.castView(view, R.id.layout_action, "field 'layoutAction'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.iv_switch_screen, "field 'ivSwitchScreen' and method 'onClick'");
        target.ivSwitchScreen = finder.castView(view, R.id.iv_switch_screen, "field 'ivSwitchScreen'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
        target.layoutComment = finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onClick'");
        target.tvClock = finder.castView(view, R.id.tv_clock, "field 'tvClock'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
        target.tvDiscuss = finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // layout_right has no field, only a click handler, so the view is looked up for the
        // listener and not stored; unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override
    public void unbind(T target) {
        target.videoLayout = null;
        target.videoView = null;
        target.layoutAudioPlaySocial = null;
        target.videoInfoComment = null;
        target.progressBar = null;
        target.tvCurrentTime = null;
        target.playSeekBar = null;
        target.tvTotalTime = null;
        target.ivPlay = null;
        target.ivPlayPause = null;
        target.layoutAction = null;
        target.toolBar = null;
        target.ivSwitchScreen = null;
        target.layoutComment = null;
        target.tvLike = null;
        target.tvCollect = null;
        target.tvClock = null;
        target.ivUser = null;
        target.tvName = null;
        target.tvClass = null;
        target.tvFollow = null;
        target.tvDiscuss = null;
    }
}
