/*
 * Handles the response to a general setting update: success goes to the settings screen's handler,
 * and failure shows an error or, on the unauthorized code, starts security-hash revalidation.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PutApiRequest;

class RetryHost implements PutApiRequest.ResponseCallback {
    final ActivityGeneralSettings settings;
    final String settingName;
    final String settingValue;

    RetryHost(ActivityGeneralSettings settings, String setting, String disable) {
        this.settings = settings;
        settingName = setting;
        settingValue = disable;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            settings.handleSettingResponse(message);
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                settings.appController.hideLoader();
                settings.appController.validateSecurityHash();
                settings.appController.setListener(new DelegatingRetryCallback(this));
            } else {
                settings.showError();
            }
            // The sound switch is reverted on every failure, including the unauthorized path right
            // after the retry listener is registered.
            settings.revertSoundSwitch();
        }
    }
}
