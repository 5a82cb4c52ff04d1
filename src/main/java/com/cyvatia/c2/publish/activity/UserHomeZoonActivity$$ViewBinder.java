/*
 * Wires UserHomeZoonActivity's view fields and click handling to its inflated layout. bind looks
 * up each required view by resource id through the Finder, casts it to the field's type and stores
 * it on the target. It also attaches debouncing click listeners that forward to the target's
 * onClick. unbind clears the same view fields after teardown. bind has to run after the layout is
 * set, because every lookup is required.
 */
package com.cyvatia.c2.publish.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.view.MyViewPager;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class UserHomeZoonActivity$$ViewBinder<T extends com.cyvatia.c2.publish.activity.UserHomeZoonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. The description string only feeds the error
    // message when an id is missing.
    View view;
    // findRequiredView throws if the id is not found under source, so a layout missing any of
    // these ids fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = (IndicatorBar) finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (MyViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (RoundedImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = (TextView) finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = (TextView) finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'tvAward'");
    target.tvAward = (TextView) finder.castView(view, R.id.tv_award, "field 'tvAward'");
    view = finder.findRequiredView(source, R.id.tv_publish_count, "field 'tvPublishCount'");
    target.tvPublishCount = (TextView) finder.castView(view, R.id.tv_publish_count, "field 'tvPublishCount'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = (TextView) finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // tv_private both fills a field and gets a listener, which is why its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = (TextView) finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss'");
    target.tvDiscuss = (TextView) finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
    // layout_follow and layout_chat keep no field, only a listener, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.layout_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields set in bind. Click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvIntro = null;
    target.ivSex = null;
    target.tvClass = null;
    target.tvAward = null;
    target.tvPublishCount = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.tvPrivate = null;
    target.tvDiscuss = null;
  }
}
