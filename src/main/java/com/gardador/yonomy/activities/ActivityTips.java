package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardador.yonomy.R;

/**
 * The tips of a contest card (ActivityContests, ActivityDealContests): extra "tips" is a URL or
 * HTML shown in a web view, extra "card_name" the header. Links go through TipsWebViewClient.
 */
public class ActivityTips extends AppCompatActivity {

    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_tips);
        ((TextView) findViewById(R.id.textview_header)).setText(getIntent().getStringExtra("card_name"));
        findViewById(R.id.imageview_back).setOnClickListener(new TipsCloseListener(this));
        WebView webView = (WebView) findViewById(R.id.webview_tips);
        webView.setWebViewClient(new TipsWebViewClient(this));
        String tips = getIntent().getStringExtra("tips");
        if (!TextUtils.isEmpty(tips)) {
            if (tips.startsWith("http"))
                webView.loadUrl(tips);
            else
                webView.loadDataWithBaseURL(null, tips, "text/html", "UTF-8", null);
        }
    }
}
