/*
 * On click, opens the given url with an ACTION_VIEW intent from the context of ActivityBidCenter.
 * It then dismisses the dialog if it is still showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenLinkClickListener implements View.OnClickListener {

    final ActivityBidCenter center;
    final String url;
    final Dialog dialog;

    OpenLinkClickListener(ActivityBidCenter center, String url, Dialog dialog) {
        this.center = center;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // If no app handles the url, startActivity throws and the dialog is not dismissed.
        center.context.startActivity(i);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
