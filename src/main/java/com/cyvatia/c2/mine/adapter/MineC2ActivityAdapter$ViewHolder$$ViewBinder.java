/*
 * Used by ButterKnife.bind(this, view) in the MineC2ActivityAdapter row holder: finds the cover
 * image, name, time, status and store views in an inflated row and assigns each to the matching
 * holder field. Every lookup is required, so a row layout missing one of these ids, or holding a
 * view of another type, fails during binding. unbind nulls all five fields so the holder no longer
 * references the row's views.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class MineC2ActivityAdapter$ViewHolder$$ViewBinder<T extends com.cyvatia.c2.mine.adapter.MineC2ActivityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStore = null;
  }
}
