/*
 * Opens the system display settings from the home page when the bound view is tapped, using the
 * platform's ACTION_DISPLAY_SETTINGS intent.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class DisplaySettingsClickListener implements View.OnClickListener {

    final ActivityHomePage activity;

    DisplaySettingsClickListener(ActivityHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }
}
