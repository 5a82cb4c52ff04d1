/*
 * Binds the five views of AudioLrcImageHolder and wires its mode-switch button. bind finds each
 * required view by id, casts it and stores it, then sets a click listener on iv_switch_mode that
 * calls the holder's onClick. unbind nulls the five fields but leaves that listener on the view.
 */
package com.cyvatia.c2.broadcast.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class AudioLrcImageHolder$$ViewBinder<T extends AudioLrcImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_pager, "field 'imagePager'");
    target.imagePager = (ViewPager) finder.castView(view, R.id.image_pager, "field 'imagePager'");
    view = finder.findRequiredView(source, R.id.tv_image_index, "field 'tvImageIndex'");
    target.tvImageIndex = (TextView) finder.castView(view, R.id.tv_image_index, "field 'tvImageIndex'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // One lookup serves both the field and the click method, so its error text names both.
    view = finder.findRequiredView(source, R.id.iv_switch_mode, "field 'ivSwitchMode' and method 'onClick'");
    target.ivSwitchMode = (ImageView) finder.castView(view, R.id.iv_switch_mode, "field 'ivSwitchMode'");
    // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
    // burst of taps toggles the mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick();
          }
        });
  }

  @Override public void unbind(T target) {
    target.imagePager = null;
    target.tvImageIndex = null;
    target.tvContent = null;
    target.scrollView = null;
    target.ivSwitchMode = null;
  }
}
