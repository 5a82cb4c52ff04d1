/*
 * Fills the five view fields of C2ActivityListHolder from a row view for ButterKnife. bind finds
 * each id as a required view, casts it to the field's type and assigns it, and ButterKnife uses
 * the quoted field name in its error if a view is missing or mismatched. unbind clears the same
 * five fields to null.
 */
package com.cyvatia.c2.c2activity.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class C2ActivityListHolder$$ViewBinder<T extends C2ActivityListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_click, "field 'layout_click'");
    target.layout_click = finder.castView(view, R.id.layout_click, "field 'layout_click'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * This must stay in step with bind, because a field bound there but not cleared here keeps its
   * view referenced.
   */
  @Override public void unbind(T target) {
    target.layout_click = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvStore = null;
    target.tvTime = null;
  }
}
