/*
 * Handles taps on the back button and the sound switch in ActivityGeneralSettings. A sound change
 * goes through updateSetting only when the network is available. Otherwise the switch is flipped
 * back and the internet dialog is shown.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.NetworkUtils;

class GeneralSettingsClickListener implements View.OnClickListener{
    final ActivityGeneralSettings owner;
    GeneralSettingsClickListener(ActivityGeneralSettings settings) {
        this.owner = settings;
    }


    @Override
    public void onClick(View view) {
        if (view == owner.backButton) {
            owner.onBackPressed();
        } else if (view == owner.soundSwitch) {
            // soundToggled is the inverse of the checked state. True sends string_zero for the
            // sound_effect setting, and false sends string_one.
            owner.soundToggled = !owner.soundSwitch.isChecked();
            if (NetworkUtils.isNetworkAvailable(owner)) {
                owner.settingName = owner.getString(R.string.sound_effect);
                if (owner.soundToggled) {
                    owner.updateSetting(owner.getString(R.string.sound_effect), owner.getString(R.string.string_zero));
                } else {
                    owner.updateSetting(owner.getString(R.string.sound_effect), owner.getString(R.string.string_one));
                }
            } else {
                // When offline, the switch is flipped back and soundToggled then follows the
                // restored checked state.
                owner.soundSwitch.setChecked(!owner.soundSwitch.isChecked());
                owner.soundToggled = owner.soundSwitch.isChecked();
                owner.appController.showInternetDialog(owner);
            }
        }
    }
}
