/*
 * Routes every link tapped in the reward break-up page's WebView: tel: links open the dialer,
 * mailto: links open a mail client, and anything else opens in ActivityWebView under the link
 * extra. A missing dialer or mail app is reported in a snackbar on the page's main layout.
 */
package com.gardador.yonomy.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardador.yonomy.utils.AppUtils;

class ActualRewardWebViewClient extends WebViewClient {
	final ActivityActualRewardBreakUpPageDeal deal;
	ActualRewardWebViewClient(ActivityActualRewardBreakUpPageDeal deal) {
		this.deal = deal;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			try {
				deal.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				AppUtils.showSnackbar(deal.mainLayout, "There is no phone app installed.");
			}
		} else if (url.startsWith("mailto:")) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
			try {
				deal.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				AppUtils.showSnackbar(deal.mainLayout, "There is no email client installed.");
			}
		} else {
			Intent intent = new Intent(deal, ActivityWebView.class);
			intent.putExtra("link", url);
			deal.startActivity(intent);
		}
		// Returning true keeps this WebView from loading any URL itself, so ordinary links also
		// leave the page.
		return true;
	}
}
