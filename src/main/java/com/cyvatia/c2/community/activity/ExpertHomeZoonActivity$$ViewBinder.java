/*
 * Wires the expert column screen's twelve view fields, from the indicator bar and pager to the
 * profile texts, and attaches click listeners to the follow and ask layouts. Each field is found
 * by id and cast to its field type, and a missing id fails with the quoted field or method
 * description.
 */
package com.cyvatia.c2.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

/**
 * The bind order follows the field list; unbind clears the same twelve fields.
 */
public class ExpertHomeZoonActivity$$ViewBinder<T extends ExpertHomeZoonActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
        target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
        target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
        view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
        target.tvAward = finder.castView(view, R.id.tv_award, "field 'tvAward'");
        view = finder.findRequiredView(source, R.id.tv_publish_count, "field 'tvPublishCount'");
        target.tvPublishCount = finder.castView(view, R.id.tv_publish_count, "field 'tvPublishCount'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
        target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
        view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        // The follow and ask layouts are not stored in fields. Only a listener is attached, and
        // both layouts route to the single target.onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_follow, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a second click that arrives before its posted reset
            // runs, so a double tap calls onClick only once.
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same wiring as the follow layout, so both buttons share the debounce behaviour.
        view = finder.findRequiredView(source, R.id.layout_ask, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Click listeners set in bind stay on the views; only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.indicatorBar = null;
        target.viewpager = null;
        target.ivUser = null;
        target.tvName = null;
        target.tvIntro = null;
        target.ivSex = null;
        target.tvClass = null;
        target.tvAward = null;
        target.tvPublishCount = null;
        target.tvPraise = null;
        target.tvCollect = null;
        target.tvFollow = null;
    }
}
