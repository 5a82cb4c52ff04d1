/*
 * Wires a PublishMediaAdapter.ViewHolder to the views of its row: bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on the target, and unbind sets
 * the same fourteen fields back to null. Both methods list the same fields, so a field added to
 * the holder must be added to both.
 */
package com.cyvatia.c2.publish.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class PublishMediaAdapter$ViewHolder$$ViewBinder<T extends PublishMediaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth'");
    target.tvYearMonth = finder.castView(view, R.id.tv_year_month, "field 'tvYearMonth'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_red_point, "field 'tvRedPoint'");
    target.tvRedPoint = finder.castView(view, R.id.tv_red_point, "field 'tvRedPoint'");
    view = finder.findRequiredView(source, R.id.layout_year_month, "field 'layoutYearMonth'");
    target.layoutYearMonth = finder.castView(view, R.id.layout_year_month, "field 'layoutYearMonth'");
    view = finder.findRequiredView(source, R.id.layout_time_line, "field 'layoutTimeLine'");
    target.layoutTimeLine = finder.castView(view, R.id.layout_time_line, "field 'layoutTimeLine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view with id tv_name is stored in the field tvType; the holder's @Bind annotation uses
    // the same pairing, so both sides must change together.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_name, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    target.tvDiscussNum = finder.castView(view, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    target.swipeMenuLayout = finder.castView(view, R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
    // layoutContent is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the released views be collected; the holder must not read
    // these fields after unbind.
    target.tvYearMonth = null;
    target.tvDate = null;
    target.tvRedPoint = null;
    target.layoutYearMonth = null;
    target.layoutTimeLine = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvLike = null;
    target.tvDiscussNum = null;
    target.ivCover = null;
    target.swipeMenuLayout = null;
    target.layoutContent = null;
    target.tvDelete = null;
  }
}
