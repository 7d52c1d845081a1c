/*
 * WebView client for the card details page that intercepts every link. Tel links open the dialer,
 * mailto links open an email composer, and any other URL opens in ActivityWebView with the URL
 * passed as the link extra.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ViewCardWebViewClient extends WebViewClient {

    final ActivityViewCardDetails activity;

    ViewCardWebViewClient(ActivityViewCardDetails activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // If no app can handle the dial or mail intent, the ActivityNotFoundException is caught
        // and a snackbar explains the problem instead of the app crashing.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            try{
                this.activity.startActivity(intent);
            }catch (ActivityNotFoundException e){
                AppUtils.showSnackbar(this.activity.rootLayout, "There is no phone app installed.");
            }

        } else if(url.startsWith("mailto:")){
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try{
                this.activity.startActivity(intent);
            }catch (ActivityNotFoundException e){
                AppUtils.showSnackbar(this.activity.rootLayout, "There is no email client installed.");
            }
        }
        else {
            Intent intent = new Intent(this.activity, ActivityWebView.class);
            intent.putExtra("link", url);
            this.activity.startActivity(intent);
        }
        // Returning true for every URL means the WebView never loads any link itself.
        return true;
    }

}
