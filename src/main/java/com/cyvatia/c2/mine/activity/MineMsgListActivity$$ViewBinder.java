/*
 * Finds contentView in the source, casts it into the activity's LinearLayout field, and clears
 * that field on unbind; no click handlers are set.
 */
package com.cyvatia.c2.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MineMsgListActivity$$ViewBinder<T extends com.cyvatia.c2.mine.activity.MineMsgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    // castView converts the found view to the field's type and uses the description in its error
    // if the cast fails.
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}
