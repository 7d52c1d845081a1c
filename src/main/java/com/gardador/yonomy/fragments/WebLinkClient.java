/*
 * Routes links tapped in the winner break-up web view. tel links open the dialer, mailto links
 * open an email composer, and anything else opens the in-app web view screen with the URL in the
 * "link" extra.
 */
package com.gardador.yonomy.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.utils.AppUtils;

class WebLinkClient extends WebViewClient {

    final RewardBreakUpWinnerFragment fragment;

    WebLinkClient(RewardBreakUpWinnerFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Matching is by prefix and is case-sensitive, so "TEL:123" falls through to the in-app
        // web view branch.
        if (url.startsWith("tel:")) {
            Intent dialerIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                fragment.startActivity(dialerIntent);
            } catch (ActivityNotFoundException e){
                AppUtils.showSnackbar(fragment.mainContainer, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            // The mailto and tel branches handle a missing app; the web branch has no
            // catch.
            try {
                fragment.startActivity(emailIntent);
            } catch (ActivityNotFoundException e){
                AppUtils.showSnackbar(fragment.mainContainer, "There is no email client installed.");
            }
        } else {
            Intent dialerIntent = new Intent(fragment.getActivity(), ActivityWebView.class);
            dialerIntent.putExtra("link", url);
            fragment.startActivity(dialerIntent);
        }
        // Returning true for every URL means the WebView itself never navigates; every link leaves
        // through an intent.
        return true;
    }
}
