/*
 * Attaches the banner pager and pointLay to a PodcastMenuHolder, which then fills them with
 * category pages; unbind nulls both fields.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class PodcastHomeAdapter$PodcastMenuHolder$$ViewBinder<T extends PodcastHomeAdapter.PodcastMenuHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both views are required, so the menu header layout must contain banner_pager and
        // point_lay.
        view = finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'");
        target.bannerPager = (ViewPager) finder.castView(view, R.id.banner_pager, "field 'bannerPager'");
        view = finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
        target.pointLay = (LinearLayout) finder.castView(view, R.id.point_lay, "field 'pointLay'");
    }

    @Override
    public void unbind(T target) {
        target.bannerPager = null;
        target.pointLay = null;
    }
}
