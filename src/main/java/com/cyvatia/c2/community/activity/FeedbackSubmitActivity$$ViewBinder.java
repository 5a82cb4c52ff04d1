/*
 * Wires the feedback screen's views into the fields of FeedbackSubmitActivity and routes taps on
 * the add-image icon and the publish button to its onClick(View). bind looks up each id in source
 * and fails if one is missing. unbind clears the three view fields so the activity no longer holds
 * the views.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class FeedbackSubmitActivity$$ViewBinder<T extends com.cyvatia.c2.community.activity.FeedbackSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = finder.castView(view, R.id.iv_add_image, "field 'ivAddImage'");
    // Both listeners pass the tapped view on, so onClick can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    // The publish button is looked up only to attach a listener and no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutIdImg = null;
    target.ivAddImage = null;
    target.editContent = null;
  }
}
