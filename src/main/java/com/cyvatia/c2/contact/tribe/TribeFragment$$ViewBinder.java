/*
 * Connects TribeFragment to its inflated layout. bind is called from onCreateView with the
 * fragment's root view as source and fills the list and its empty view. unbind is called from
 * onDestroyView and nulls both, so the fragment does not keep the destroyed views.
 */
package com.cyvatia.c2.contact.tribe;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

/**
 * Binds the tribe list and the view shown while it is empty.
 */
public class TribeFragment$$ViewBinder<T extends com.cyvatia.c2.contact.tribe.TribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_tribe, "field 'lvTribe'");
    target.lvTribe = finder.castView(view, R.id.lv_tribe, "field 'lvTribe'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.lvTribe = null;
    target.tvEmpty = null;
  }
}
