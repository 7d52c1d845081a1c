/*
 * WebView client for the confused-colors game details page that routes every link out of the
 * WebView. Phone links open the dialer and mail links open an email composer. Anything else opens
 * the in-app web view screen with the URL passed as the "link" extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class LinkClickWebClient extends WebViewClient {

    final ActivityGameConfusedColorsDetails activity;

    LinkClickWebClient(ActivityGameConfusedColorsDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The prefix checks are case-sensitive, so a link such as "TEL:" falls through to the
        // in-app web view.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without an app that handles dialing, the user sees a snackbar anchored to the
                // header text.
                AppUtils.showSnackbar(activity.headerText, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.headerText, "There is no email client installed.");
            }
        } else {
            // Covers every other scheme, including http and https, so this WebView never navigates
            // itself.
            Intent i = new Intent(activity, ActivityWebView.class);
            i.putExtra("link", url);
            activity.startActivity(i);
        }
        return true; // Returning True means that application wants to leave the current WebView
        // and handle the url itself, otherwise return false.
    }
}
