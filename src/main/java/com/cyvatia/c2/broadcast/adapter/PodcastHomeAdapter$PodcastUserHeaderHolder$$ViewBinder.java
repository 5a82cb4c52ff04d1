/*
 * Fills a PodcastUserHeaderHolder with its anchor row container and two text links, and clears all
 * three on unbind.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class PodcastHomeAdapter$PodcastUserHeaderHolder$$ViewBinder<T extends PodcastHomeAdapter.PodcastUserHeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The holder's init empties and refills layoutUser on every bind. The finder's cast fails
        // if the layout declares this id on a view that is not a LinearLayout.
        view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
        target.layoutUser = (LinearLayout) finder.castView(view, R.id.layout_user, "field 'layoutUser'");
        view = finder.findRequiredView(source, R.id.tv_more_user, "field 'tvMoreUser'");
        target.tvMoreUser = (TextView) finder.castView(view, R.id.tv_more_user, "field 'tvMoreUser'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    }

    @Override
    public void unbind(T target) {
        target.layoutUser = null;
        target.tvMoreUser = null;
        target.tvMore = null;
    }
}
