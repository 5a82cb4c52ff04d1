/*
 * Binds the activity's contentView field to the LinearLayout with id contentView when bound, and
 * sets the field back to null when unbound.
 */
package com.cyvatia.c2.broadcast.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class AnchorUserMoreActivity$$ViewBinder<T extends AnchorUserMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = (LinearLayout) finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference here means the activity no longer holds the view once it is unbound.
    target.contentView = null;
  }
}
