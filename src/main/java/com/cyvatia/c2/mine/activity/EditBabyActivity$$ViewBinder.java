/*
 * Connects the views of the edit-baby layout to EditBabyActivity's fields and sends their clicks
 * to its onClick. Each of the five bound views, and the finish button, gets a listener that
 * forwards to target.onClick, and the finish button has no field. unbind clears the five fields
 * but leaves the listeners attached.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class EditBabyActivity$$ViewBinder<T extends EditBabyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every text row is clickable, because each value is changed through a dialog rather than
        // typed in place. findRequiredView fails if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // The debouncing listener ignores a click that follows another too closely, so one quick
        // double tap opens one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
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
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_baby_image, "field 'ivBabyImage' and method 'onClick'");
        target.ivBabyImage = finder.castView(view, R.id.iv_baby_image, "field 'ivBabyImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for its click only, which starts the save.
        view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's five view fields are null.
        target.tvName = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.tvNickname = null;
        target.ivBabyImage = null;
    }
}
