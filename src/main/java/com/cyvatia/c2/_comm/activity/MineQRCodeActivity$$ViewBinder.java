/*
 * Looks up the QR screen's four required views by id, casts each to its field's type and stores it
 * on the activity, and unbind sets the same four fields back to null. No click listeners are
 * attached, so all behaviour lives in the activity.
 */
package com.cyvatia.c2._comm.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class MineQRCodeActivity$$ViewBinder<T extends MineQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView fail with the field named in its message.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.ivQrCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'"), R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivUser = finder.castView((View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'"), R.id.iv_user, "field 'ivUser'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.ivQrCode = null;
    target.ivUser = null;
    target.tvName = null;
  }
}
