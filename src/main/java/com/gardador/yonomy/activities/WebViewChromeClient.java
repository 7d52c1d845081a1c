/*
 * Forwards page-load progress from the WebView to the activity passed as the second argument.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final ActivityWebView view;
    final Activity activity;

    WebViewChromeClient(ActivityWebView activityWebView,
                               Activity activity1){
        view = activityWebView;
        activity=activity1;
    }
         /**
          * The WebView reports 0 to 100, while the activity's progress runs to 10000, so 50
          * becomes 5000.
          */
         @Override
         public void onProgressChanged(WebView view, int newProgress) {
             // Activities and WebViews measure progress with different scales.
             activity.setProgress(newProgress * 100);
         }

}
