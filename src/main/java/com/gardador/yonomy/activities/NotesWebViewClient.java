/*
 * Takes over every link tapped in the notes web view and routes it by its scheme. Returning true
 * stops the WebView from loading any of these URLs itself.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

/**
 * Opens the links of the live reward break-up notes: tel: in the dialer, mailto: in a mail app,
 * anything else in the in-app web view.
 */
class NotesWebViewClient extends WebViewClient {
    final ActivityLiveRewardBreakUpPageDeal deal;

    NotesWebViewClient(ActivityLiveRewardBreakUpPageDeal deal) {
        this.deal = deal;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix checks are case-sensitive, so "TEL:" falls through to the in-app web view.
        if (url.startsWith("tel:")) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                deal.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(deal.mainLayout, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            try {
                deal.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(deal.mainLayout, "There is no email client installed.");
            }
        } else {
            // Any other scheme, including http and https, opens in ActivityWebView under the
            // "link" extra rather than in the notes view.
            deal.startActivity(new Intent(deal, ActivityWebView.class).putExtra("link", url));
        }
        return true;
    }
}
