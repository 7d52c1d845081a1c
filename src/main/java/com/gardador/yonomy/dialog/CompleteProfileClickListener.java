/*
 * Click handler that closes a given dialog, tolerating null or an already dismissed one, and then
 * starts the profile completion screen from the given activity, passing false under the
 * payment-mode extra key.
 */
package com.gardador.yonomy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCompleteProfileScreen;

/**
 * Dismisses the dialog and opens the profile completion screen
 */
final class CompleteProfileClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    CompleteProfileClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

        // The activity starts whether or not a dialog was open.
        activity.startActivity(new Intent(activity, ActivityCompleteProfileScreen.class).putExtra(activity.getString(R.string.bundleFromPaymentMode), false));
    }
}
