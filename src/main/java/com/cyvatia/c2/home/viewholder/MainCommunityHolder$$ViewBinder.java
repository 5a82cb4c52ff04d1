/*
 * Attaches the community page's indicator bar and view pager. bind looks each one up by id in
 * source, casts it to the field's type and stores it on the target; unbind sets both fields back
 * to null.
 */
package com.cyvatia.c2.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainCommunityHolder$$ViewBinder<T extends com.cyvatia.c2.home.viewholder.MainCommunityHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}
