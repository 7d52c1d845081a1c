package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

/**
 * Intercepts every link the transaction screen's WebView tries to load. Phone links open the
 * dialer, mail links open a mail app, and everything else opens in the app's own web view screen.
 * The original WebView never loads any page itself.
 */
class InvalidateBidsCallback extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        // "tel:" links go to the dialer with the number filled in. The call is not placed
        // directly.
        if (urlNewString.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlNewString));
            try {
                transactionActivity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showSnackbar(transactionActivity.headerTitle,"There is no phone app installed.");
            }
        } else if (urlNewString.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(urlNewString));
            try {
                transactionActivity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showSnackbar(transactionActivity.headerTitle,"There is no email client installed.");
            }
        } else {
            // Any other URL, including http pages, is passed under the "link" extra to
            // ActivityWebView.
            Intent intent = new Intent(transactionActivity, ActivityWebView.class);
            intent.putExtra("link", urlNewString);
            transactionActivity.startActivity(intent);
        }
        // Returning true tells the WebView this client handled the URL, so it does not navigate.
        return true;
    }

    final ActivityContestTransaction transactionActivity;

    InvalidateBidsCallback(ActivityContestTransaction activity){
        super();
        transactionActivity = activity;
    }
}
