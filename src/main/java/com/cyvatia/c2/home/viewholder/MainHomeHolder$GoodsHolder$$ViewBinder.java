/*
 * Stores a GoodsHolder's six views from its section root and gives tv_more a debounced listener
 * that forwards to the holder's no-argument onClick, which opens the store screen. A missing id or
 * a view of the wrong type makes bind throw, with the quoted field name in the message. unbind
 * resets the six fields to null but does not remove the listener.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class MainHomeHolder$GoodsHolder$$ViewBinder<T extends MainHomeHolder.GoodsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivSwitchBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_switch_bg, "field 'ivSwitchBg'"), R.id.iv_switch_bg, "field 'ivSwitchBg'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    target.radioNew = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_new, "field 'radioNew'"), R.id.radio_new, "field 'radioNew'");
    target.radioHot = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_hot, "field 'radioHot'"), R.id.radio_hot, "field 'radioHot'");
    target.layoutContainer = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'"), R.id.layout_container, "field 'layoutContainer'");
    View view;
    // A single lookup of tv_more serves both the field and the click binding, hence the combined
    // description.
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // Taps are dropped until the main thread re-enables the listener. Because the listener holds
    // target, taps are still forwarded to it after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSwitchBg = null;
    target.radioGroup = null;
    target.radioNew = null;
    target.radioHot = null;
    target.layoutContainer = null;
    target.tvMore = null;
  }
}
