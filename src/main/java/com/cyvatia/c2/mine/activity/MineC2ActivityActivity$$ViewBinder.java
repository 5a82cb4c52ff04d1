/*
 * ButterKnife binder for MineC2ActivityActivity. bind finds the indicator bar and the pager by id
 * and stores them in the activity's fields, and unbind clears both fields.
 */
package com.cyvatia.c2.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;

public class MineC2ActivityActivity$$ViewBinder<T extends MineC2ActivityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is missing from the inflated layout, and its message
        // names the quoted field. castView converts the view to the field's declared type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
        target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's hold on its views.
        target.indicatorBar = null;
        target.viewpager = null;
    }
}
