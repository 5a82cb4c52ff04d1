/*
 * Binds WebViewActivity's webView field to the layout's WebView in bind and clears it in unbind,
 * so the activity holds no view reference after unbinding.
 */
package com.cyvatia.c2._comm.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.cyvatia.c2.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
