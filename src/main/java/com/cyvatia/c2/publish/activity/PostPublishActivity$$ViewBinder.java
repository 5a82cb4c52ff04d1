/*
 * Connects PostPublishActivity to its layout. bind looks up each required view under the given
 * source and casts it into the matching activity field. For the add-image button, the type label,
 * the age label and the publish button, it also attaches a click listener that forwards to the
 * activity's single onClick, which tells them apart by view id. unbind clears the view fields
 * afterwards. bind must run after the layout is set, since every lookup is required.
 */
package com.cyvatia.c2.publish.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class PostPublishActivity$$ViewBinder<T extends PostPublishActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, so a layout missing any of these ids makes binding fail rather than leave a
    // null field.
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = finder.castView(view, R.id.iv_add_image, "field 'ivAddImage'");
    // DebouncingOnClickListener ignores further clicks until a re-enable runs on the next
    // main-thread pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age_type, "field 'tvAgeType' and method 'onClick'");
    target.tvAgeType = finder.castView(view, R.id.tv_age_type, "field 'tvAgeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publicCheckbox, "field 'publicCheckbox'");
    target.publicCheckbox = finder.castView(view, R.id.publicCheckbox, "field 'publicCheckbox'");
    // The publish button is bound only for its click, so there is no field to assign and nothing
    // for unbind to clear.
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the seven view fields; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutIdImg = null;
    target.ivAddImage = null;
    target.editTitle = null;
    target.editContent = null;
    target.tvType = null;
    target.tvAgeType = null;
    target.publicCheckbox = null;
  }
}
