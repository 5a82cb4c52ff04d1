/*
 * Connects an AudioPublishPrepareActivity to its inflated layout. bind looks up fourteen views by
 * resource id, casts each one to its field's type and stores it on the target. It also attaches
 * click listeners to seven views, and every one of them forwards to the single target.onClick.
 * unbind clears the same fourteen fields and should follow bind on the same target. The string
 * passed with each lookup only names the field or method for the error raised when a required view
 * is missing.
 */
package com.cyvatia.c2.publish.audio;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class AudioPublishPrepareActivity$$ViewBinder<T extends AudioPublishPrepareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each cast and each setOnClickListener applies to the view
    // found just before it, so moving a lookup away from its cast or listener would bind the wrong
    // id.
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_ch, "field 'radioCh'");
    target.radioCh = finder.castView(view, R.id.radio_ch, "field 'radioCh'");
    view = finder.findRequiredView(source, R.id.radio_en, "field 'radioEn'");
    target.radioEn = finder.castView(view, R.id.radio_en, "field 'radioEn'");
    // tv_name feeds the field tvType and also gets a click listener, so this one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_name, "field 'tvType'");
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap reaches onClick once. Each listener passes the clicked view on so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub_type, "field 'tvSubType' and method 'onClick'");
    target.tvSubType = finder.castView(view, R.id.tv_sub_type, "field 'tvSubType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age_type, "field 'tvAgeType' and method 'onClick'");
    target.tvAgeType = finder.castView(view, R.id.tv_age_type, "field 'tvAgeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.bg_Layout, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.bg_Layout, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.layout_baby, "field 'layoutBaby'");
    target.layoutBaby = finder.castView(view, R.id.layout_baby, "field 'layoutBaby'");
    view = finder.findRequiredView(source, R.id.tv_module, "field 'tvModule' and method 'onClick'");
    target.tvModule = finder.castView(view, R.id.tv_module, "field 'tvModule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_choose_module, "field 'layoutChooseModule'");
    target.layoutChooseModule = finder.castView(view, R.id.layout_choose_module, "field 'layoutChooseModule'");
    view = finder.findRequiredView(source, R.id.seekbar_score, "field 'seekbarScore'");
    target.seekbarScore = finder.castView(view, R.id.seekbar_score, "field 'seekbarScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.layout_score, "field 'layoutScore'");
    target.layoutScore = finder.castView(view, R.id.layout_score, "field 'layoutScore'");
    // The last three ids get only a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_baby, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners stay on the views and still capture
   * target for as long as those views are kept.
   */
  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.radioCh = null;
    target.radioEn = null;
    target.tvType = null;
    target.tvSubType = null;
    target.tvAgeType = null;
    target.tvStyle = null;
    target.bgLayout = null;
    target.layoutBaby = null;
    target.tvModule = null;
    target.layoutChooseModule = null;
    target.seekbarScore = null;
    target.tvScore = null;
    target.layoutScore = null;
  }
}
