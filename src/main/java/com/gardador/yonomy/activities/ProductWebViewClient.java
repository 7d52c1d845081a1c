/*
 * Web view client for the product details page that takes over every link: tel: opens the dialer,
 * mailto: opens an email composer, and all others open in ActivityWebView with the URL under the
 * link extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ProductWebViewClient extends WebViewClient {
    final ActivityProductDetails details;

    ProductWebViewClient(ActivityProductDetails details) {
        this.details = details;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        // tel: opens the dialer. As with mailto:, a missing handler is caught here.
        if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                details.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(details.headerText, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                details.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(details.headerText, "There is no email client installed.");
            }
        } else {
            // Any other URL, http and https included, goes to ActivityWebView instead of loading
            // in place.
            intent = new Intent(details, ActivityWebView.class);
            intent.putExtra("link", url);
            details.startActivity(intent);
        }

        // Returning true tells the WebView the load was handled, so the current page stays as it
        // is; url must be non-null for the prefix checks.
        return true;
    }
}
