/*
 * Connects the seven TextView fields of MineQuestionAdapter.ViewHolder to the views in one
 * question row, looked up by resource id, and clears them again on unbind. The holder's
 * constructor calls ButterKnife.bind, which leads here. Each field is set by a required lookup, so
 * a row layout without one of these ids stops the binding instead of leaving that field null.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MineQuestionAdapter$ViewHolder$$ViewBinder<T extends MineQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id and casts it to the field's declared type. The
    // quoted text names the field in any error message.
    view = finder.findRequiredView(source, R.id.tv_expert, "field 'tvExpert'");
    target.tvExpert = finder.castView(view, R.id.tv_expert, "field 'tvExpert'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_expert_reply, "field 'tvExpertReply'");
    target.tvExpertReply = finder.castView(view, R.id.tv_expert_reply, "field 'tvExpertReply'");
    view = finder.findRequiredView(source, R.id.tv_expert_content, "field 'tvExpertContent'");
    target.tvExpertContent = finder.castView(view, R.id.tv_expert_content, "field 'tvExpertContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    target.tvDiscussNum = finder.castView(view, R.id.tv_discuss_num, "field 'tvDiscussNum'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
  }

  /**
   * Sets every field that bind assigned back to null, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvExpert = null;
    target.tvContent = null;
    target.tvExpertReply = null;
    target.tvExpertContent = null;
    target.tvTime = null;
    target.tvDiscussNum = null;
    target.tvLike = null;
  }
}
