/*
 * Takes over every link in the voucher-codes web view. Tel links go to the dialer, mailto links to
 * an email app, and any other link to ActivityWebView with the URL as the link extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class RevealCodesWebViewClient extends WebViewClient {
    final ActivityRevealOnlineCodeVouchers activity;

    RevealCodesWebViewClient(ActivityRevealOnlineCodeVouchers vouchers) {
        activity = vouchers;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("mailto:")) {
            Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.parse(url));
            // When no app can take the mailto intent, a snackbar on linearMain says so instead of
            // letting the exception escape.
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.linearMain, "There is no email client installed.");
            }
        } else {
            Intent webViewIntent = new Intent(activity, ActivityWebView.class);
            webViewIntent.putExtra("link", url);
            activity.startActivity(webViewIntent);
        }
        // Returning true stops the web view from loading the URL itself.
        return true;
    }
}
