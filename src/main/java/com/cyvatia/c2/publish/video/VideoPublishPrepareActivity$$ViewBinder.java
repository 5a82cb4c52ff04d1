/*
 * Connects VideoPublishPrepareActivity's layout views to its fields and its click handling. bind
 * looks each view up by id in the given source, casts it to the field's type and stores it, and
 * gives six views a debouncing listener that forwards to the single target.onClick, which tells
 * them apart by view id. unbind later drops the seven view fields.
 */
package com.cyvatia.c2.publish.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

public class VideoPublishPrepareActivity$$ViewBinder<T extends com.cyvatia.c2.publish.video.VideoPublishPrepareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error naming the
   * field or method from the description string; view is a scratch variable reused for views that
   * need both a field and a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    target.radioCh = finder.castView((View) finder.findRequiredView(source, R.id.radio_ch, "field 'radioCh'"), R.id.radio_ch, "field 'radioCh'");
    target.radioEn = finder.castView((View) finder.findRequiredView(source, R.id.radio_en, "field 'radioEn'"), R.id.radio_en, "field 'radioEn'");
    // tv_name is looked up once and then used twice, for the tvType field and for its click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_name, "field 'tvType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
    view = (View) finder.findRequiredView(source, R.id.tv_sub_type, "field 'tvSubType' and method 'onClick'");
    target.tvSubType = finder.castView(view, R.id.tv_sub_type, "field 'tvSubType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
    view = (View) finder.findRequiredView(source, R.id.tv_age_type, "field 'tvAgeType' and method 'onClick'");
    target.tvAgeType = finder.castView(view, R.id.tv_age_type, "field 'tvAgeType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
    // layoutBaby only gets a field and no click wiring, while layout_right, iv_add_baby and
    // tv_record below only get listeners and no field.
    target.layoutBaby = finder.castView((View) finder.findRequiredView(source, R.id.layout_baby, "field 'layoutBaby'"), R.id.layout_baby, "field 'layoutBaby'");
    ((View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
    ((View) finder.findRequiredView(source, R.id.iv_add_baby, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
    ((View) finder.findRequiredView(source, R.id.tv_record, "method 'onClick'")).setOnClickListener(
      new DebouncingOnClickListener() {
       @Override public void doClick(View p0) {
         target.onClick(p0);
       }
     });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and still point at
   * target.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.radioCh = null;
    target.radioEn = null;
    target.tvType = null;
    target.tvSubType = null;
    target.tvAgeType = null;
    target.layoutBaby = null;
  }
}
