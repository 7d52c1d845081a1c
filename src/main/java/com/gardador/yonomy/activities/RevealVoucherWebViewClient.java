/*
 * Intercepts link taps in the voucher web view of ActivityRevealOnlineCodeVouchers. tel: links
 * open the dialer and mailto: links open an email app. Every other URL opens in ActivityWebView,
 * with the URL passed in the link extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class RevealVoucherWebViewClient extends WebViewClient {
    final ActivityRevealOnlineCodeVouchers owner;
    RevealVoucherWebViewClient(ActivityRevealOnlineCodeVouchers activityRevealOnlineCodeVouchers) {
        this.owner = activityRevealOnlineCodeVouchers;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefixes are matched case-sensitively, so a "TEL:" link goes to ActivityWebView.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            try {
                owner.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(owner.linearMain, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                owner.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(owner.linearMain, "There is no email client installed.");
            }

        } else {
            Intent intent = new Intent(owner,ActivityWebView.class);
            intent.putExtra("link",url);
            owner.startActivity(intent);

        }
        // Returning true means this WebView never loads the tapped URL itself.
        return true;
    }
}
