/*
 * Sends every link tapped in the product-details web view somewhere other than that view. Dial
 * links open the dialer, mail links open a send-to intent, and any other URL opens ActivityWebView
 * with the URL in the "link" extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ExternalLinkWebViewClient extends WebViewClient {
    final ActivityProductDetailsForClaim activity;

    ExternalLinkWebViewClient(ActivityProductDetailsForClaim activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The prefix checks are case-sensitive, so an upper-case "TEL:" link goes to
        // ActivityWebView.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the intent, so a snackbar on the header text reports it
                // instead of crashing.
                AppUtils.showSnackbar(activity.headerText, "There is no dialer app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.headerText, "There is no email client installed.");
            }
        } else {
            Intent intent = new Intent(activity, ActivityWebView.class);
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }

        // Returning true stops this WebView from loading the URL itself.
        return true;
    }
}
