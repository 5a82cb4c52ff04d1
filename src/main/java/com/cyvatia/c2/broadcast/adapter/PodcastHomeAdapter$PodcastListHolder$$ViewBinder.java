/*
 * Wires a PodcastListHolder to its cell layout. bind looks up seven views in source by resource id
 * through the finder and assigns each one, cast to the field's type, onto the target. unbind sets
 * those same seven fields back to null. The holder's constructor calls ButterKnife.bind, which
 * runs bind, so the fields are filled before any init call reads them.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class PodcastHomeAdapter$PodcastListHolder$$ViewBinder<T extends PodcastHomeAdapter.PodcastListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when an id is absent, so a layout
        // missing any of these ids breaks when the holder is created rather than at first use.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        // The tv_name view lands in tvType, as the holder's @Bind on that field declares.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_name, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
        target.ivUser = (RoundedImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tvDiscussNum'");
        target.tvDiscussNum = (TextView) finder.castView(view, R.id.tv_discuss_num, "field 'tvDiscussNum'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLikeNum'");
        target.tvLikeNum = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLikeNum'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the inflated cell views.
        target.ivCover = null;
        target.tvType = null;
        target.tvContent = null;
        target.ivUser = null;
        target.tvTime = null;
        target.tvDiscussNum = null;
        target.tvLikeNum = null;
    }
}
