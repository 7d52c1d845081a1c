package com.gardador.yonomy.utils;

import android.content.Context;
import android.content.DialogInterface;

import app.session.AppPreferences;

/**
 * The cancel button of AppUtils.showRequestDialog: without storage the update APK can't be
 * saved, so the website update page opens in the browser instead.
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    OpenUrlClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.openUrl(context, new AppPreferences(context).getWebsiteUpdationLink());
    }
}
