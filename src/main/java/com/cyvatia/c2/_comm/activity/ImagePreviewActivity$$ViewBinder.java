/*
 * Looks up the pager and index label views in ImagePreviewActivity's layout and assigns them to
 * the target's fields; no click listeners are bound here. unbind nulls both fields.
 */
package com.cyvatia.c2._comm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    // The explicit type argument fixes castView's return type to ViewPager.
    target.pager = finder.<ViewPager>castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.<TextView>castView(view, R.id.tv_index, "field 'tvIndex'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tvIndex = null;
  }
}
