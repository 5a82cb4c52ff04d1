/*
 * Shows a web page whose address comes from the urlData extra, with an optional header title from
 * the title extra. onCreate reads both extras before initData runs, so initWebView gets the URL
 * from the Intent.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.utils.StringUtils;

public class WebViewActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    private String urlData;
    private String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_webview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "", null);
        urlData = getIntent().getStringExtra("urlData");
        titleStr = getIntent().getStringExtra("title");
        // With no title extra the header keeps the empty title set by initTitle.
        if(!StringUtils.isEmpty(titleStr)){
            tvTitle.setText(titleStr);
        }
        initData();
    }

    @Override
    protected void initData() {
        initWebView(webView, urlData);
    }

    /**
     * The webView parameter is the bound field here, so the settings, the load and the client all
     * apply to one view.
     */
    private void initWebView(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode fit pages laid out for a wider screen to the view
        // width; zoom is then turned off entirely.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        webView.loadUrl(url);
        // The client is attached after loadUrl has been called. Returning the super result leaves
        // link handling to this WebView, so links open inside this screen.
        this.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
