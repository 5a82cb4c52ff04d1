/*
 * Connects the seven fields of TicketAdapter.TicketViewHolder to one ticket row's views: the
 * background layout, four TextViews, the status image and the selection checkbox. ButterKnife.bind
 * in the holder's constructor leads here, and unbind clears the same fields.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class TicketAdapter$TicketViewHolder$$ViewBinder<T extends TicketAdapter.TicketViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id and cast to its declared type (RelativeLayout, TextView, ImageView
    // or CheckBox). A missing id stops the binding.
    view = finder.findRequiredView(source, R.id.layout_ticket, "field 'layoutTicket'");
    target.layoutTicket = finder.castView(view, R.id.layout_ticket, "field 'layoutTicket'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Nulls every field that bind assigned, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.layoutTicket = null;
    target.tvType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCount = null;
    target.ivStatus = null;
    target.checkbox = null;
  }
}
