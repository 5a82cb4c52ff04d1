/*
 * Wires MainMineHolder's annotated fields and click handler to views in its inflated layout. bind
 * looks up each required view by id and casts it to the field's type. Every clickable view
 * forwards to the single target.onClick(View), which then branches on the view id. unbind clears
 * only the view fields it set.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainMineHolder$$ViewBinder<T extends MainMineHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source. The quoted field and method names
   * appear only in that error message, so a layout missing any of these ids fails at bind time
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view1;
    view1 = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = finder.castView(view1, R.id.tv_fans, "field 'tvFans'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view2;
    view2 = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = finder.castView(view2, R.id.iv_user, "field 'ivUser'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvClass = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
    View view3;
    // layout_left, layout_right, tv_code and tv_switch_account have click handlers but no field,
    // so they are only looked up for the listener and are never stored on target.
    view3 = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view4;
    view4 = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view5;
    view5 = finder.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view6;
    view6 = finder.findRequiredView(source, R.id.tv_switch_account, "method 'onClick'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
  
  /**
   * Only the eight view fields are nulled. Click listeners stay attached to their views, so they
   * can still call target.onClick while the views exist.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.ivUser = null;
    target.tvNickname = null;
    target.tvName = null;
    target.tvClass = null;
  }
}
