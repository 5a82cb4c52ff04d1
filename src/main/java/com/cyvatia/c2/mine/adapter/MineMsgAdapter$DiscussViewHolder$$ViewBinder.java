/*
 * Populates the eight view fields of the discussion message row holder from its inflated layout,
 * and sets them all back to null on unbind.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class MineMsgAdapter$DiscussViewHolder$$ViewBinder<T extends MineMsgAdapter.DiscussViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first id that source lacks, because
   * findRequiredView throws there and names the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // castView casts to the holder's field type, which is a TextView here, so the layout must have
    // a TextView at iv_post_content or binding fails.
    view = finder.findRequiredView(source, R.id.iv_post_content, "field 'ivPostContent'");
    target.ivPostContent = finder.castView(view, R.id.iv_post_content, "field 'ivPostContent'");
  }

  /**
   * Nulls every field that bind set. The holder's init would throw on these fields until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvReply = null;
    target.ivCover = null;
    target.ivPostContent = null;
  }
}
