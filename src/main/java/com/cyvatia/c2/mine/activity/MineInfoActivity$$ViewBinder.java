/*
 * ButterKnife binder for MineInfoActivity. bind resolves the phone label, six text labels, the
 * image view and the finish button by id, and stores every view except the button in a field. It
 * routes clicks on all of them except the phone label to target.onClick. unbind nulls the eight
 * view fields again.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

/**
 * 编辑用户信息 Binder
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each findRequiredView throws if its id is
        // missing, and the quoted text names the field and method involved.
        View view;
        // The phone label gets a field but no click listener, so tapping it does nothing here.
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        // ButterKnife's debouncing listener ignores further clicks until its re-enable task runs
        // on the main thread, so a quick double tap opens only one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the single onClick, which tells the views apart by
                // their id.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_dad_name, "field 'tvDadName' and method 'onClick'");
        target.tvDadName = finder.castView(view, R.id.tv_dad_name, "field 'tvDadName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_mum_name, "field 'tvMumName' and method 'onClick'");
        target.tvMumName = finder.castView(view, R.id.tv_mum_name, "field 'tvMumName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onClick'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_baby_image, "field 'ivBabyImage' and method 'onClick'");
        target.ivBabyImage = finder.castView(view, R.id.iv_baby_image, "field 'ivBabyImage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The finish button is bound for its click only. No field holds it, so unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the eight fields set in bind. The click listeners stay attached to the views.
        target.tvPhone = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvDadName = null;
        target.tvMumName = null;
        target.tvEmail = null;
        target.tvNickname = null;
        target.ivBabyImage = null;
    }
}
