/*
 * Used by ButterKnife.bind to find the required contentView layout of UserFansActivity and assign
 * it to the contentView field; unbind sets the field back to null so the activity no longer holds
 * the view.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class UserFansActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.UserFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}
