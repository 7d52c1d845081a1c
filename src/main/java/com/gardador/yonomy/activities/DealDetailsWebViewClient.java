/*
 * Routes link taps inside the deal details web page. Phone links open the dialer, mail links open
 * an email app, and every other URL opens in the app's own web view screen. When no app can take a
 * phone or mail link, a snackbar on the header says so.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class DealDetailsWebViewClient extends WebViewClient {
            final ActivityDealDetails details;

            DealDetailsWebViewClient(ActivityDealDetails details) {
                this.details = details;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_DIAL only fills in the number in a dialer; the user still has to place
                // the call.
                if (url.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        details.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showSnackbar(details.headerText, "There is no dialer app installed.");
                    }
                } else if (url.startsWith("mailto:")) {
                    // ACTION_SENDTO with a mailto URI limits the choice of apps to email clients.
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse(url));
                    try {
                        details.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showSnackbar(details.headerText, "There is no email client installed.");
                    }

                } else {
                    Intent link = new Intent(details, ActivityWebView.class);
                    link.putExtra("link", url);
                    details.startActivity(link);
                }
                // Returning true means this WebView never loads the tapped URL itself, whichever
                // branch ran.
                return true;
            }
        }
