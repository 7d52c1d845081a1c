/*
 * Handles the PUT response after a settings change: success passes data to onSettingsSaved. On
 * failure, the unauthorized code hides the loader, revalidates the security hash and registers a
 * ReloadCallbackAdapter wrapping this callback; any other code shows the error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PutApiRequest;

import app.config.ContestConstants;

 class SettingsResultCallback implements PutApiRequest.ResponseCallback {

    final ActivitySettings settings;
    final String settingType;
    final String settingStatus;
    final String socialId;


    SettingsResultCallback(ActivitySettings settings, String settingType, String settingStatus, String socialId){
        this.settings = settings;
        this.settingType = settingType;
        this.settingStatus = settingStatus;
        this.socialId = socialId;
    }

    @Override
    public void onResult(boolean result, String data) {
        if (result) {
            settings.onSettingsSaved(data);
        } else {
            if (data.equals(ContestConstants.unauthorizedCode)) {
                settings.appController.hideLoader();
                settings.appController.validateSecurityHash();
                settings.appController.setListener(new ReloadCallbackAdapter(this));
            } else {
                settings.showError();
            }
            // revertToggle runs on every failure, including the unauthorized case where a retry
            // listener has just been registered.
            settings.revertToggle();
        }
    }
}
