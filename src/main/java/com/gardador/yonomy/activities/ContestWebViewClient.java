/*
 * Handles every link tapped in the contest details WebView instead of loading it in place. tel:
 * links open the dialer and mailto: links open a mail composer. Any other URL is passed to
 * ActivityWebView under the "link" extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ContestWebViewClient extends WebViewClient {
    final ActivityContestDetails activity;

    ContestWebViewClient(ActivityContestDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If no app can handle the dial or mail intent, the ActivityNotFoundException is caught
        // and a snackbar anchored on headerText explains it, so the tap does not crash the screen.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showSnackbar(activity.headerText, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppUtils.showSnackbar(activity.headerText, "There is no email client installed.");
            }
        } else {
            Intent webViewIntent = new Intent(activity, ActivityWebView.class);
            webViewIntent.putExtra("link", url);
            activity.startActivity(webViewIntent);
        }
        // Returning true for every URL means the WebView itself never navigates. Each link is
        // handled only by the intents above.
        return true;
    }
}
