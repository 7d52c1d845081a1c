package com.gardador.yonomy.temproryintro;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAppSettings;
import com.gardador.yonomy.utils.PostApiRequest;
import com.google.gson.Gson;

import app.config.ContestConstants;

/**
 * Reply handler for the app settings of the intro: they decide which sign-up buttons show.
 */
class SettingsResponseListener implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    final IntroductionActivity activity;

    SettingsResponseListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            PojoAppSettings settings = new Gson().fromJson(response, PojoAppSettings.class);
            activity.appController.hideLoader();
            if (settings == null) {
                activity.showLoginError();
            } else if (settings.getResultflag()) {
                activity.saveAppSettings(settings);
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            activity.showLoginError();
        }
    }

    /**
     * After the security hash is validated, loads the app settings again.
     */
    @Override
    public void onResult() {
        activity.loadAppSettings();
    }
}
