/*
 * Takes over every link clicked in the reward breakup web view. Tel links open the dialer, mailto
 * links open an email app, and anything else opens in the in-app web view screen.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class WebLinkClient extends WebViewClient {

    final ActivityRewardBreakUpPageDeal activity;

    WebLinkClient(ActivityRewardBreakUpPageDeal activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A missing dialer or mail app is caught and reported in a snackbar instead of throwing.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

            try {
                activity.startActivity(mailto);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no email client installed.");
            }
        } else {
            Intent webView = new Intent(activity, ActivityWebView.class);
            webView.putExtra("link", url);
            activity.startActivity(webView);
        }
        // Returning true stops the WebView from loading the url itself, for every scheme.
        return true;
    }
}
