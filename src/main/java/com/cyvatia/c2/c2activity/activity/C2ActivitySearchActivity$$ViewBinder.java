/*
 * Connects C2ActivitySearchActivity's layout to its fields and clicks: bind looks up each required
 * view in source, casts it to TextView and stores it on target, and the type, start-time, end-time
 * and search views each get a listener that calls target.onClick. unbind clears the four view
 * fields but leaves the listeners on the views. findRequiredView throws when an id is missing from
 * the layout, so bind must run after the content view is set.
 */
package com.cyvatia.c2.c2activity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the search filters and routes their clicks and the search button to target.onClick.
 */
public class C2ActivitySearchActivity$$ViewBinder<T extends C2ActivitySearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_city gets a field only and no listener, since the city comes from the caller and
        // cannot be changed on this screen.
        target.tvCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled on the main thread, so a quick double tap calls onClick once and opens one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_search, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the search button never had a field, and the click listeners
        // stay set on the views.
        target.tvCity = null;
        target.tvType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
    }
}
