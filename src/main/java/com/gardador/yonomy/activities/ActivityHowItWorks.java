/*
 * Loads the referral explanation into a WebView, either from a page address or as inline HTML.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

/**
 * Shows how the referral earnings work: the "how_it_works" extra is a page address or the HTML of
 * the page.
 */
public class ActivityHowItWorks extends AppCompatActivity {
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        appController = (AppController) getApplicationContext();
        // The loader is created here but is not shown by this method.
        appController.createLoader(this);
        WebView webView = (WebView) findViewById(R.id.webview_how_it_works);
        webView.setWebViewClient(new HowItWorksWebViewClient(this));
        String content = getIntent().getStringExtra("how_it_works");
        // An empty or missing extra leaves the WebView blank.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Any value starting with "http", including "https", is loaded as an address. Anything
        // else is rendered as HTML with a null base URL.
        if (content.startsWith("http")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
