/*
 * ButterKnife view binder for AudioSocialHolder. bind looks up the like, collect and clock views
 * in the source, stores them in the holder's fields and routes each view's clicks to the holder's
 * onClick, and unbind clears the fields.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class AudioSocialHolder$$ViewBinder<T extends com.cyvatia.c2.broadcast.viewholder.AudioSocialHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so all three views must exist.
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        // The debouncing listener drops a click that arrives right after another one, so rapid
        // taps do not call onClick twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onClick'");
        target.tvClock = finder.castView(view, R.id.tv_clock, "field 'tvClock'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.tvLike = null;
        target.tvCollect = null;
        target.tvClock = null;
    }
}
