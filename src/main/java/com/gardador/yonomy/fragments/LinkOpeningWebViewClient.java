/*
 * Routes every link clicked inside the reward break-up WebView away from that WebView. Phone links
 * open the dialer, mail links open an email app, and anything else opens in ActivityWebView.
 * Missing dialer or mail apps produce a snackbar on the fragment's main container instead of a
 * crash.
 */
package com.gardador.yonomy.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.utils.AppUtils;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.RewardBreakUpFragment'
class LinkOpeningWebViewClient extends WebViewClient {
    final RewardBreakUpFragment owner;

    LinkOpeningWebViewClient(RewardBreakUpFragment rewardBreakUpFragment) {
        owner = rewardBreakUpFragment;
    }

    // Instance methods

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                owner.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(owner.mainContainer, "There is no dialer app installed.");
            }

        } else if (url.startsWith("mailto:")) {
            // ACTION_SENDTO with a mailto URI is answered only by email apps, which receive the
            // address from the URI.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                owner.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(owner.mainContainer, "There is no email client installed.");
            }
        } else {
            // Every other scheme, http and https included, is handed to ActivityWebView under the
            // "link" extra.
            Intent intent = new Intent(owner.getActivity(), ActivityWebView.class);
            intent.putExtra("link", url);
            owner.startActivity(intent);
        }
        // Returning true means the WebView itself never loads any clicked URL.
        return true;
    }
}
