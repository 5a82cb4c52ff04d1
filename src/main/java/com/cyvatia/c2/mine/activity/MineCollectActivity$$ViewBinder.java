/*
 * ButterKnife binder for MineCollectActivity. bind resolves the indicator bar and the pager by id
 * into the activity's fields, and unbind sets both fields back to null.
 */
package com.cyvatia.c2.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if its id is absent from the layout, naming the quoted field. Each
        // castView then converts the view to the declared field type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
        target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the activity no longer references either view.
        target.indicatorBar = null;
        target.viewpager = null;
    }
}
