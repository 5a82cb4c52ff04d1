/*
 * Binds the views shared by both publish screens. bind casts the cover, name and privacy views
 * into the protected fields of BaseMediaPublishActivity and hooks the publish button to
 * target.onClick, and unbind nulls those three fields. A subclass binder overrides both methods
 * and calls these first for the shared views.
 */
package com.cyvatia.c2.publish.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the cover, name and privacy views and routes the publish button to target.onClick; it serves
 * VideoPublishActivity as it is and AudioPublishActivity through its own binder.
 */
public class BaseMediaPublishActivity$$ViewBinder<T extends BaseMediaPublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is found and cast in one expression; castView checks the view against the
        // field's type, so a layout with a different widget under the id fails at bind time.
        target.ivCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.editName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
        target.checkboxPrivate = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_private, "field 'checkboxPrivate'"), R.id.checkbox_private, "field 'checkboxPrivate'");
        view = (View) finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivCover = null;
        target.editName = null;
        target.checkboxPrivate = null;
    }
}
