/*
 * Looks up the six views of a ChannelHolder section (switch background, radio group, its two
 * buttons, the grid and the more label) under the section root and stores them in the holder's
 * fields. unbind sets the same six fields back to null. Each lookup throws if the id is absent or
 * the view is not of the cast type, and the quoted field name goes into the message. No click is
 * wired here, so ChannelHolder attaches its own tab and more-label listeners in initData.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainHomeHolder$ChannelHolder$$ViewBinder<T extends MainHomeHolder.ChannelHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivSwitchBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_switch_bg, "field 'ivSwitchBg'"), R.id.iv_switch_bg, "field 'ivSwitchBg'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    target.radioNew = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_new, "field 'radioNew'"), R.id.radio_new, "field 'radioNew'");
    target.radioHot = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_hot, "field 'radioHot'"), R.id.radio_hot, "field 'radioHot'");
    target.layoutContainer = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'"), R.id.layout_container, "field 'layoutContainer'");
    target.tvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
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
