/*
 * Connects the views of the add-baby layout to AddBabyActivity's fields and sends their clicks to
 * its onClick. bind looks up each view by id in the source, casts it into the matching field and,
 * for the clickable ones, attaches a listener that forwards to target.onClick. unbind clears the
 * fields again. bind must run before the activity touches any of the five fields.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class AddBabyActivity$$ViewBinder<T extends AddBabyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.edit_baby_name, "field 'editBabyName'");
        target.editBabyName = finder.castView(view, R.id.edit_baby_name, "field 'editBabyName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
        target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_baby_nickname, "field 'editBabyNickname'");
        target.editBabyNickname = finder.castView(view, R.id.edit_baby_nickname, "field 'editBabyNickname'");
        view = finder.findRequiredView(source, R.id.iv_baby_image, "field 'ivBabyImage' and method 'onClick'");
        target.ivBabyImage = finder.castView(view, R.id.iv_baby_image, "field 'ivBabyImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The add button is needed only for its click, so it gets a listener but no field.
        view = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared here, and the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.editBabyName = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.editBabyNickname = null;
        target.ivBabyImage = null;
    }
}
