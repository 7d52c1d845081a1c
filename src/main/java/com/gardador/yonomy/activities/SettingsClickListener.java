/*
 * A single click handler for the settings screen that branches on which view was clicked. Some
 * views open another screen or go home. The sound and notification switches save the new value
 * through a server call when online and revert themselves when offline. The Facebook and Google
 * switches handle account sync. pendingSettingType records which setting the current save
 * concerns.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class SettingsClickListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsClickListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        if (view == settings.changeYpinLayout) {
            settings.startActivity(new Intent(settings, ActivityChangePassword.class));
        } else if (view == settings.contactText) {
            settings.startActivity(new Intent(settings, ActivityContactDetail.class));
        } else if (view == settings.soundSwitch) {
            // The flag is the inverse of the switch state read after the click. For example, a
            // switch that is now unchecked sets soundEnabled to true, and the string_zero value is
            // sent.
            settings.soundEnabled = !settings.soundSwitch.isChecked();
            if (NetworkUtils.isNetworkAvailable(settings)) {
                // The type is recorded before the save call, so it is already set for whatever
                // that call does next.
                settings.pendingSettingType = settings.getString(R.string.sound_effect_constant);
                if (settings.soundEnabled) {
                    settings.saveSetting(settings.getString(R.string.sound_effect_constant),
                            settings.getString(R.string.string_zero));
                } else {
                    settings.saveSetting(settings.getString(R.string.sound_effect_constant),
                            settings.getString(R.string.string_one));
                }
            } else {
                // Offline, the switch is flipped back to its state before the click and the flag
                // is made to match it, so nothing changes locally.
                settings.soundSwitch.setChecked(!settings.soundSwitch.isChecked());
                settings.soundEnabled = settings.soundSwitch.isChecked();
                settings.appController.showInternetDialog(settings);
            }
        } else if (view == settings.tutorialsText) {
            settings.startActivity(new Intent(settings, ActivityTutorials.class));
        } else if (view == settings.notificationSwitch) {
            settings.notificationEnabled = !settings.notificationSwitch.isChecked();
            if (NetworkUtils.isNetworkAvailable(settings)) {
                settings.pendingSettingType = settings.getString(R.string.notification_constant);
                if (settings.notificationEnabled) {
                    settings.saveSocialSetting(settings.getString(R.string.notification_constant),
                            settings.getString(R.string.string_zero), "");
                    // The notification off event is logged only in the branch that sends
                    // string_zero.
                    settings.logNotificationOffEvent();
                } else {
                    settings.saveSocialSetting(settings.getString(R.string.notification_constant),
                            settings.getString(R.string.string_one), "");
                }
            } else {
                // Same offline rollback as for the sound switch: restore the switch, then sync the
                // flag from it.
                settings.notificationSwitch.setChecked(!settings.notificationSwitch.isChecked());
                settings.notificationEnabled = settings.notificationSwitch.isChecked();
                settings.appController.showInternetDialog(settings);
            }
        } else if (view == settings.facebookSwitch) {
            settings.toggleFacebookSync();
        } else if (view == settings.googleSwitch) {
            // Turning Google off calls clearState directly; turning it on is refused while the
            // Facebook switch is checked.
            if (!settings.googleSwitch.isChecked()) {
                settings.clearState();
            } else {
                if (settings.facebookSwitch.isChecked()) {
                    AppUtils.showSnackbar(settings.settingsLayout, settings.getString(R.string.already_sync));
                    // In this branch the switch is checked, so this unchecks it and googleSynced
                    // follows it; both accounts never end up checked together here.
                    settings.googleSwitch.setChecked(!settings.googleSwitch.isChecked());
                    settings.googleSynced = settings.googleSwitch.isChecked();
                } else {
                    settings.clearState();
                }
            }
        } else if (view == settings.settingsImage) {
            settings.navigateHome();
        } else if (view == settings.changeYpinDateText) {

            // The change PIN date text calls navigateHome, the same as the settings image.
            settings.navigateHome();
        } else if (view == settings.changeLanguageText) {
            settings.startActivity(new Intent(settings, ActivityLanguageSelection.class));
        }
    }
}
