/*
 * WebView client for the how-it-works page that links the app controller's loader to page loading:
 * the loader is shown when a page starts and hidden when the page finishes or fails.
 */
package com.gardador.yonomy.activities;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class HowItWorksWebViewClient extends WebViewClient {
   final ActivityHowItWorks works;

   HowItWorksWebViewClient(ActivityHowItWorks works) {
      this.works = works;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      this.works.appController.hideLoader();
      super.onPageFinished(view, url);
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.works.appController.showLoader();
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      this.works.appController.hideLoader();
      Toast.makeText(this.works, "The Requested Page Does Not Exist", Toast.LENGTH_LONG).show();
      super.onReceivedError(view, errorCode, description, failingUrl);
   }
}
