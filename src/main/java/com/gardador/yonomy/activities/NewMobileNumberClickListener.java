/*
 * Click listener for the new mobile number screen. When the network is available, it asks the app
 * to fetch settings for this activity and then finishes it; when offline, it shows the internet
 * dialog and the screen stays open.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class NewMobileNumberClickListener implements View.OnClickListener {

    final ActivityNewMobileNumber activity;

    NewMobileNumberClickListener(ActivityNewMobileNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.app.isNetworkAvailable()) {
            this.activity.app.fetchSettings(this.activity);
            this.activity.finish();
        } else {
            this.activity.app.showInternetDialog(this.activity);
        }
    }
}
