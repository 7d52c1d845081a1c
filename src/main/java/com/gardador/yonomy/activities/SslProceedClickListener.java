/*
 * Dialog button handler that tells the WebView's SSL error handler to proceed, so loading
 * continues past the reported certificate error; the chosen button index is ignored.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedClickListener implements DialogInterface.OnClickListener{

    final ActivityWebViewClient host;
    final SslErrorHandler handler;

    SslProceedClickListener(ActivityWebViewClient host, SslErrorHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
