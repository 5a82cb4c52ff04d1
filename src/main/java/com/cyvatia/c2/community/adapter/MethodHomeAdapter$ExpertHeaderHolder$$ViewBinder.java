/*
 * Binds the five view fields of MethodHomeAdapter.ExpertHeaderHolder from the header layout and
 * clears them again in unbind.
 */
package com.cyvatia.c2.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MethodHomeAdapter$ExpertHeaderHolder$$ViewBinder<T extends MethodHomeAdapter.ExpertHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated header layout, since findRequiredView fails with the
    // quoted field description when the id is absent. The cast then matches the field's declared
    // view type.
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
    target.tvTagName = finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
    view = finder.findRequiredView(source, R.id.tv_more_user, "field 'tvMoreUser'");
    target.tvMoreUser = finder.castView(view, R.id.tv_more_user, "field 'tvMoreUser'");
    view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
    target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
    view = finder.findRequiredView(source, R.id.tv_tag_product, "field 'tvTagProduct'");
    target.tvTagProduct = finder.castView(view, R.id.tv_tag_product, "field 'tvTagProduct'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override public void unbind(T target) {
    // Nulls the same five fields that bind assigned.
    target.tvTagName = null;
    target.tvMoreUser = null;
    target.layoutUser = null;
    target.tvTagProduct = null;
    target.tvMore = null;
  }
}
