/*
 * Web view client that routes every link the page tries to open away from the web view itself.
 * Phone links go to a dialer and mail links go to a mail app, each with a snackbar if no app can
 * take them. Any other link opens in ActivityWebView.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ClaimWebViewClient extends WebViewClient {
    final ActivityProductDetailsForClaim activity;

    ClaimWebViewClient(ActivityProductDetailsForClaim activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if(url.startsWith("tel:")){
            // let phone call application handle the phone call by sending intent

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try{
                // With no app to handle ACTION_DIAL, startActivity throws
                // ActivityNotFoundException, which is turned into a snackbar instead of a crash.
                activity.startActivity(intent);
            }catch(ActivityNotFoundException e){
                // The snackbar is anchored to the activity's header text view.
                AppUtils.showSnackbar(activity.headerText, "There is no phone app installed.");
            }

        }
        else if(url.startsWith("mailto:")){
            // let mail client handle the url by sending intent

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try{
                activity.startActivity(intent);
            }catch(ActivityNotFoundException e){
                AppUtils.showSnackbar(activity.headerText, "There is no email client installed.");
            }

        }
        else{

            // load it in your webview normally
            Intent intent = new Intent(activity, ActivityWebView.class);
            // The URL reaches ActivityWebView through the "link" extra.
            intent.putExtra("link", url);
            activity.startActivity(intent);

        }

        // Returning true for every URL means this web view never navigates by itself; each link is
        // handled only by the intents above.
        return true;
    }
}
