/*
 * Hands tel: and mailto: links clicked in a WebView to a dial or send-to intent started from the
 * given RupeeDetailsFragment, showing a snackbar on its mainLayout when no app can take the
 * intent.
 */
package com.gardador.yonomy.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class PhoneMailWebViewClient extends WebViewClient {

    final RupeeDetailsFragment fragment;

    PhoneMailWebViewClient(RupeeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(fragment.mainLayout, "There is no phone app installed.");
            }
        } else if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showSnackbar(fragment.mainLayout, "There is no email client installed.");
            }
        }
        // Returning true for every url means the WebView itself never loads any link, http ones
        // included; links of other schemes are simply dropped.
        return true;
    }


}
