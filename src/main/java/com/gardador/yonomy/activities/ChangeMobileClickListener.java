/*
 * Handles a click that closes any showing dialog, marks in preferences that the user came from
 * settings, and opens the first change-mobile step with "key" set to "mobileNo".
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.session.AppPreferences;

class ChangeMobileClickListener implements View.OnClickListener {

    final ActivityContactDetail activity;

    ChangeMobileClickListener(ActivityContactDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }

        // The flag is written before the next screen starts, so it is already stored when that
        // screen opens.
        new AppPreferences(activity).setUserFromSetting(true);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity.activity, ActivityChangeMobileNoStep1.class);
        bundle.putString("key", "mobileNo");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
