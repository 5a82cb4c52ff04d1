/*
 * Looks up the check box, avatar and name views of a ChooseBabyAdapter row by id and stores them
 * in the view holder's fields; unbind nulls the same three fields.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

public class ChooseBabyAdapter$ViewHolder$$ViewBinder<T extends ChooseBabyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Clears only the holder's references; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.checkbox = null;
    target.ivUser = null;
    target.tvName = null;
  }
}
