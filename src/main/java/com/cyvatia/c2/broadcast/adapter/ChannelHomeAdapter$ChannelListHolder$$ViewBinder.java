/*
 * Wires the six views of a channel grid row into the fields of a ChannelListHolder and clears them
 * again. bind looks up each id in the source through the Finder, which requires the view to exist,
 * then casts it to the field's type and stores it. unbind nulls the same six fields so the holder
 * no longer holds the row's views.
 */
package com.cyvatia.c2.broadcast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class ChannelHomeAdapter$ChannelListHolder$$ViewBinder<T extends ChannelHomeAdapter.ChannelListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // The view with id tv_name goes into the field named tvType, so the product's type name is
    // written into that label.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_name, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvCollect = null;
    target.tvLike = null;
  }
}
