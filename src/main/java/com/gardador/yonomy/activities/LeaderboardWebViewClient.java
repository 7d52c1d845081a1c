/*
 * Routes link taps inside the leaderboard rewards details page: tel links go to a dialer, mailto
 * links go to an email app, and all other URLs go to the app's web view screen. A missing dialer
 * or mail app is reported with a snackbar on the main layout.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class LeaderboardWebViewClient extends WebViewClient {
        final ActivityLeaderboardRewardsDetails details;

        LeaderboardWebViewClient(ActivityLeaderboardRewardsDetails details) {
            this.details = details;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {

                // ACTION_DIAL opens the number in a dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                try {
                    details.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showSnackbar(details.mainLayout, "There is no phone app installed.");
                }
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse(url));
                try {
                    details.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    AppUtils.showSnackbar(details.mainLayout, "There is no email client installed.");
                }

            } else {
                // Each URL that is neither a phone nor a mail link starts a new web view screen,
                // carrying the URL under "link".
                Intent thanksShareIntent = new Intent(details, ActivityWebView.class);
                thanksShareIntent.putExtra("link", url);
                details.startActivity(thanksShareIntent);
            }
            // Returning true in every branch keeps this WebView from loading any tapped URL
            // itself.
            return true;
        }
    }
