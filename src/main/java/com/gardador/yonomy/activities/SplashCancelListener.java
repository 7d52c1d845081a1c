/*
 * When a dialog on ActivitySplashYworld is cancelled, dismisses it and shows an alert with the
 * playservice_cancelled string.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class SplashCancelListener implements DialogInterface.OnCancelListener {

    final ActivitySplashYworld activity;

    SplashCancelListener(ActivitySplashYworld activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null dialog interface skips the dismiss, but the alert is still shown.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        AppUtils.showAlertDialog(activity.context, activity.getString(R.string.playservice_cancelled));
    }
}
