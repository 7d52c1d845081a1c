/*
 * Handles a click that makes the profile's location field clickable, enabled and focusable so it
 * can be edited.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ProfileEnableClickListener implements View.OnClickListener {

    final ActivitySelfProfile profile;

    ProfileEnableClickListener(ActivitySelfProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.acLocation.setClickable(true);
        profile.acLocation.setEnabled(true);
        profile.acLocation.setFocusable(true);
    }
}
