/*
 * Connects the six fields of UserBabyAdapter.ViewHolder to one profile row's views: the info
 * layout, checkbox, round avatar, name texts and sex icon. ButterKnife.bind in the holder's
 * constructor leads here, and unbind clears the same fields.
 */
package com.cyvatia.c2.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class UserBabyAdapter$ViewHolder$$ViewBinder<T extends UserBabyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found by id and cast to its type, including the custom RoundedImageView. A
    // missing id stops the binding.
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
  }

  /**
   * Nulls every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.layoutInfo = null;
    target.checkbox = null;
    target.ivUser = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvRealName = null;
  }
}
