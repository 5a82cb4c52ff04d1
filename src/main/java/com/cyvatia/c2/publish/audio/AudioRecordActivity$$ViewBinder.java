/*
 * Connects AudioRecordActivity's fields and click handling to its layout. bind looks up five views
 * by id and casts each into the matching field of the target activity. It sends taps on iv_cover
 * and tv_import to target.onClick through DebouncingOnClickListener. unbind clears those five
 * fields but leaves the listeners on the views. bind has to run after the layout is set and before
 * any field is read, which is what ButterKnife.bind in onCreate does.
 */
package com.cyvatia.c2.publish.audio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class AudioRecordActivity$$ViewBinder<T extends AudioRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivRecord = finder.castView(finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'"), R.id.iv_record, "field 'ivRecord'");
        target.tvDuration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'");
        View view;
        // One lookup of iv_cover serves two purposes: the view is stored in ivCover and also given
        // the click listener.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        target.tvWarn = finder.castView(finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'"), R.id.tv_warn, "field 'tvWarn'");
        // tv_import gets only a click listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.tv_import, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivRecord = null;
        target.tvDuration = null;
        target.ivCover = null;
        target.editName = null;
        target.tvWarn = null;
    }
}
