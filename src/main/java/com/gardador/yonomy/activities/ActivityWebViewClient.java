package com.gardador.yonomy.activities;

import android.webkit.WebViewClient;

/**
 * Keeps the pages that the link opens inside ActivityWebView's own WebView.
 */
class ActivityWebViewClient extends WebViewClient {
    final ActivityWebView activity;

    ActivityWebViewClient(ActivityWebView activity) {
        this.activity = activity;
    }
}
