/*
 * Intercepts link navigation inside the leaderboard rewards web view and routes it by scheme. tel:
 * goes to the dialer and mailto: to an email app, with a snackbar when no handler exists.
 * Everything else opens in a separate ActivityWebView screen. Because it returns true for every
 * link, the current page stays put.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class LeaderboardRewardsWebViewClient extends WebViewClient {

    final ActivityLeaderboardRewardsDetails activity;

    LeaderboardRewardsWebViewClient(ActivityLeaderboardRewardsDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no email client installed.");
            }
        } else {
            // Any URL without a tel: or mailto: prefix, including http and https, lands here.
            Intent intent = new Intent(activity, ActivityWebView.class);
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }
        return true;
    }
}
