package com.gardador.yonomy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.session.AppPreferences;

/**
 * "Update now" in AppUtils.showUpdateDialog: closes the dialog, marks the website update as
 * clicked and asks for storage; the activity's permission result then downloads the APK or opens
 * the update page.
 */
class UpdateNowClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Activity activity;

    UpdateNowClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new AppPreferences(activity).setWebsiteUpdateClicked(true);
        AppUtils.requestStoragePermissions(activity);
    }
}
