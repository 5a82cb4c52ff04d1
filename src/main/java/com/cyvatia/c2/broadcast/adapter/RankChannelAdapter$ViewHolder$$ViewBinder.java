/*
 * Binds a rank row holder's five views by id from source and clears them in unbind. The fields
 * must be bound before RankChannelAdapter's init writes the row number, name, price, play count
 * and cover.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class RankChannelAdapter$ViewHolder$$ViewBinder<T extends RankChannelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required, so the row layout has to define all five ids, and iv_cover must
        // be a RoundedImageView for the cast to succeed.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = (RoundedImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_play_count, "field 'tvPlayCount'");
        target.tvPlayCount = (TextView) finder.castView(view, R.id.tv_play_count, "field 'tvPlayCount'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tvNum = null;
        target.ivCover = null;
        target.tvName = null;
        target.tvPlayCount = null;
        target.tvPrice = null;
    }
}
