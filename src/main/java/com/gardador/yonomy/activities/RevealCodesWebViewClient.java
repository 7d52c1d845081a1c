package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

/**
 * Routes every link on the vouchers page away from this WebView.
 */
class RevealCodesWebViewClient extends WebViewClient {
    final ActivityRevealOnlineCodeVouchers activity;

    RevealCodesWebViewClient(ActivityRevealOnlineCodeVouchers activityrevealonlinecodevouchers) {
        activity = activityrevealonlinecodevouchers;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // tel: opens the dialer, and mailto: opens an email client, with a snackbar if none
        // exists. Any other URL opens in ActivityWebView.
        if (s.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(s));
            activity.startActivity(intent);
        } else if (s.startsWith("mailto:")) {
            Intent intent1 = new Intent("android.intent.action.SENDTO", Uri.parse(s));
            try {
                activity.startActivity(intent1);
            } catch (ActivityNotFoundException activitynotfoundexception) {
                AppUtils.showSnackbar(activity.linearMain, "There is no email client installed.");
            }
        } else {
            Intent intent2 = new Intent(activity, ActivityWebView.class);
            intent2.putExtra("link", s);
            activity.startActivity(intent2);
        }
        // Returning true stops the WebView from loading any URL itself.
        return true;
    }
}
