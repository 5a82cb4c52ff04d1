/*
 * Binds the question-submit screen's views to the activity's fields by id and casts each to the
 * field's type. It wires both the add-image view and the publish button to the activity's single
 * onClick, and unbind clears the stored view fields.
 */
package com.cyvatia.c2.community.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class QuestionSubmitActivity$$ViewBinder<T extends QuestionSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    // The add-image view is both stored and clickable, so one lookup serves the field and the
    // listener, and its description names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = finder.castView(view, R.id.iv_add_image, "field 'ivAddImage'");
    // The listener only forwards to the activity's onClick, and ButterKnife's debouncing drops
    // rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.publicCheckbox, "field 'publicCheckbox'");
    target.publicCheckbox = finder.castView(view, R.id.publicCheckbox, "field 'publicCheckbox'");
    // The publish button is looked up only to attach the listener, and no field keeps it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutIdImg = null;
    target.ivAddImage = null;
    target.editTitle = null;
    target.editContent = null;
    target.publicCheckbox = null;
  }
}
