/*
 * Wires the search-result screen's views into its activity and routes their clicks back to it.
 * bind looks up each view by resource id in the source, casts it and stores it in the matching
 * activity field. The province, city, date and three sort labels, plus the previous/next day
 * arrows, all forward clicks to the single target.onClick, which switches on the view id. unbind
 * clears the stored view fields; it must only be called after bind.
 */
package com.cyvatia.c2.c2activity.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.MySwipeRefreshLayout;

public class SearchC2ActivityResultActivity$$ViewBinder<T extends SearchC2ActivityResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when the id is absent from the layout,
        // so a renamed or removed id fails here at bind time and not later as a null field. The
        // description string only appears in that error message.
        target.recycleView = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The same view reference is used both to fill the field and to attach the click listener,
        // so each lookup is done once.
        View view = (View) finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
        target.tvProvince = (TextView) finder.castView(view, R.id.tv_province, "field 'tvProvince'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The time-range label and both checkboxes get no click listener here; the activity
        // attaches the checkbox change listeners itself.
        target.tvTimeRange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'"), R.id.tv_time_range, "field 'tvTimeRange'");
        target.checkboxEnable = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_enable, "field 'checkboxEnable'"), R.id.checkbox_enable, "field 'checkboxEnable'");
        target.checkboxFollow = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_follow, "field 'checkboxFollow'"), R.id.checkbox_follow, "field 'checkboxFollow'");
        view = (View) finder.findRequiredView(source, R.id.tv_sort_hot, "field 'tvSortHot' and method 'onClick'");
        target.tvSortHot = (TextView) finder.castView(view, R.id.tv_sort_hot, "field 'tvSortHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sort_age, "field 'tvSortAge' and method 'onClick'");
        target.tvSortAge = (TextView) finder.castView(view, R.id.tv_sort_age, "field 'tvSortAge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sort_store, "field 'tvSortStore' and method 'onClick'");
        target.tvSortStore = (TextView) finder.castView(view, R.id.tv_sort_store, "field 'tvSortStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_last, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_next, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; click listeners already set on the views stay
        // attached to them.
        target.recycleView = null;
        target.swipeRefreshLayout = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvDate = null;
        target.tvTimeRange = null;
        target.checkboxEnable = null;
        target.checkboxFollow = null;
        target.tvSortHot = null;
        target.tvSortAge = null;
        target.tvSortStore = null;
    }
}
