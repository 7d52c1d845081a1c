/*
 * WebView client for the tips screen that takes over every link: dial and mail links go to
 * external apps, contest-list links open the contests screen, and other URLs open in the in-app
 * web view activity.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.MessageLogger;

class TipsWebViewClient extends WebViewClient {
    private final ActivityTips tips;

    TipsWebViewClient(ActivityTips activity) {
        super();
        tips = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                // With no app to handle the intent, startActivity throws
                // ActivityNotFoundException, which is turned into a snackbar.
                tips.startActivity(phoneIntent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(tips.coordinatorLayout, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                tips.startActivity(i);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(tips.coordinatorLayout, "There is no email client installed.");
            }
        } else if (url.contains("contestlistbytemplate")) {

            // last path segment holds "cardId,templateId"
            String param = url.substring(url.lastIndexOf('/') + 1).trim();
            // For a URL ending in "/12,34", the segment splits into card id "12" and template id
            // "34".
            String[] parts = param.split(",");
            String cardId = parts[0];
            String templateId = parts[1];
            // A broadcast to clear the contest back stack goes out before the contests screen
            // starts, and tips finishes afterward.
            new BroadcastHelper().sendClearBackStackContestScreen(tips);

            tips.startActivity(new Intent(tips, ActivityContests.class)
                    .putExtra("card_id", cardId).putExtra("template_id", templateId));
            tips.finish();
        } else {
            MessageLogger.log("okhttp==", "url of webview==" + url);
            Intent myIntent = new Intent(tips,
                    ActivityWebView.class);
            myIntent.putExtra("link", url);
            tips.startActivity(myIntent);

        }

        // Returning true tells the WebView not to load the URL itself, for every branch.
        return true;
    }
}
