/*
 * Dialog button listener that cancels the pending SSL error, so the WebView does not go on loading
 * the page that had the certificate error.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelClickListener implements DialogInterface.OnClickListener {
  final ActivityWebViewClient holder;

  final SslErrorHandler handler;

  SslCancelClickListener(ActivityWebViewClient holder,
    SslErrorHandler handler) {
    this.holder = holder;
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.cancel();
  }
}
