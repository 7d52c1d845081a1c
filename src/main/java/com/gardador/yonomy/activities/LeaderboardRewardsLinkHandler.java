/*
 * Takes over every link load in the leaderboard rewards web view. tel: links open the dialer and
 * mailto: links open an email app, each showing a snackbar when no app can handle it. Any other
 * link opens in the app's ActivityWebView. Returning true keeps the web view from loading the link
 * itself.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class LeaderboardRewardsLinkHandler extends WebViewClient {

    final ActivityLeaderboardRewardsDetails activity;

    LeaderboardRewardsLinkHandler(ActivityLeaderboardRewardsDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String link) {
        // startsWith is case-sensitive, so a link written as TEL: falls through to the in-app web
        // view.
        if (link.startsWith("tel:")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
            try {
                activity.startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no phone app installed.");
            }
        } else if (link.startsWith("mailto:")) {
            // ACTION_SENDTO with a mailto URI limits the handlers to apps that send messages to
            // that address.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(link));
            try {
                activity.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(activity.mainLayout, "There is no email client installed.");
            }
        } else {
            Intent intent = new Intent(activity, ActivityWebView.class);
            intent.putExtra("link", link);
            activity.startActivity(intent);
        }
        return true;
    }
}
