/*
 * Extends the base publish binder: bind lets the superclass bind the cover, name, privacy and
 * publish button first and then adds the duration text, and unbind clears the base fields before
 * tvDuration.
 */
package com.cyvatia.c2.publish.audio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2.publish.activity.BaseMediaPublishActivity$$ViewBinder;

/**
 * Binds the views of BaseMediaPublishActivity through its binder, then the length.
 */
public class AudioPublishActivity$$ViewBinder<T extends AudioPublishActivity> extends BaseMediaPublishActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvDuration = null;
    }
}
