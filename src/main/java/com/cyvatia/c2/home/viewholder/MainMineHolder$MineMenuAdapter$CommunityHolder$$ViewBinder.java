/*
 * Binds the icon and label views of one menu grid cell to their CommunityHolder fields when the
 * holder is created. unbind nulls both fields.
 */
package com.cyvatia.c2.home.viewholder;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MainMineHolder$MineMenuAdapter$CommunityHolder$$ViewBinder<T extends MainMineHolder.MineMenuAdapter.CommunityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Both ids are required in item_mine_menu, so inflating a cell without either one throws
    // inside the holder's constructor.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }
  
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
