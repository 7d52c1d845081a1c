/*
 * Click handler on a card-details dialog. It dismisses the dialog, then opens the link in
 * ActivityWebView, or through an ACTION_VIEW intent for an external app when openInApp is false.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class ViewCardLinkClickListener implements View.OnClickListener {
    final ActivityViewCardDetails activity;
    final Dialog dialog;
    final String link;
    final boolean openInApp;

    ViewCardLinkClickListener(ActivityViewCardDetails activity, Dialog dialog, boolean openInApp, String link) {
        this.activity = activity;
        this.dialog = dialog;
        this.openInApp = openInApp;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (!this.openInApp) {
            // A null or empty link skips the external intent; the in-app branch below has no such
            // check and passes the link as given.
            if (!TextUtils.isEmpty(this.link)) {
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.link));
                this.activity.startActivity(browserIntent);
            }
        } else {
            Intent intent = new Intent(this.activity.context, ActivityWebView.class);
            intent.putExtra("link", this.link);
            this.activity.startActivity(intent);
        }
    }
}
