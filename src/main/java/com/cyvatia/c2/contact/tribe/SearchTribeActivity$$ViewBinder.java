/*
 * Connects SearchTribeActivity to its layout. bind fills the number input and the three result
 * views, then attaches a debouncing listener to each of the search and join buttons; both call the
 * same onClick, which tells them apart by view id. unbind nulls the four fields, while the button
 * listeners stay on the views.
 */
package com.cyvatia.c2.contact.tribe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvatia.c2.R;

/**
 * Binds the tribe number input and the found tribe's views, and routes clicks on the search and
 * join buttons to onClick.
 */
public class SearchTribeActivity$$ViewBinder<T extends com.cyvatia.c2.contact.tribe.SearchTribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_tribe_id, "field 'editTribeId'");
    target.editTribeId = finder.castView(view, R.id.edit_tribe_id, "field 'editTribeId'");
    // layoutTribe is the result panel that searchTribe switches between GONE and VISIBLE.
    view = finder.findRequiredView(source, R.id.layout_tribe, "field 'layoutTribe'");
    target.layoutTribe = finder.castView(view, R.id.layout_tribe, "field 'layoutTribe'");
    view = finder.findRequiredView(source, R.id.tv_tribe_name, "field 'tvTribeName'");
    target.tvTribeName = finder.castView(view, R.id.tv_tribe_name, "field 'tvTribeName'");
    view = finder.findRequiredView(source, R.id.tv_tribe_notice, "field 'tvTribeNotice'");
    target.tvTribeNotice = finder.castView(view, R.id.tv_tribe_notice, "field 'tvTribeNotice'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view variable is reused for each lookup; findRequiredView fails the bind if the layout
    // lacks btn_join, just as it does for the fields.
    view = finder.findRequiredView(source, R.id.btn_join, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editTribeId = null;
    target.layoutTribe = null;
    target.tvTribeName = null;
    target.tvTribeNotice = null;
  }
}
