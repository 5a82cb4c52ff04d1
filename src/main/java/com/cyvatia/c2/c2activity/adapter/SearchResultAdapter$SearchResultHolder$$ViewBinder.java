/*
 * Fills SearchResultHolder's view fields from a row view for ButterKnife. bind looks up each of
 * the eight ids in source as a required view, casts it to the field's type and assigns it. The
 * quoted field name is what ButterKnife reports if a view is missing or has the wrong type. unbind
 * sets the same fields back to null so the holder no longer references the row's views.
 */
package com.cyvatia.c2.c2activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

/**
 * It sits in the adapter's package because the holder's fields are package-private, and the bound
 * on T is what lets bind assign them.
 */
public class SearchResultAdapter$SearchResultHolder$$ViewBinder<T extends SearchResultAdapter.SearchResultHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
  }

  /**
   * Any field that bind assigns must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.layoutInfo = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStore = null;
    target.layoutMore = null;
    target.tvDesc = null;
    target.ivCollect = null;
  }
}
