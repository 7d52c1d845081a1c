/*
 * Handles the server reply that lists the preset silver purchase options. A successful reply is
 * parsed into the page's presetOptions field and applied when its result flag is set; a reply that
 * cannot be parsed shows an error. An unauthorized reply hides the loader, asks the app controller
 * to revalidate the security hash, and registers an UpdateCallback that wraps this callback as the
 * controller's listener.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gardador.yonomy.pojo.PojoPresetSilverOptions;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class BuySilverResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityBuySilverYupee activity;

    BuySilverResultCallback(ActivityBuySilverYupee activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        Gson gson;
        if (isSuccess) {
            gson = new Gson();
            try {
                this.activity.presetOptions = gson.fromJson(results, PojoPresetSilverOptions.class);
            } catch (JsonParseException e) {
                // A parse failure stores null so that the null check below routes it to showError,
                // instead of leaving a value from an earlier reply in place.
                this.activity.presetOptions = null;
            }
            this.activity.appController.hideLoader();
            if (this.activity.presetOptions != null) {
                // A parsed reply whose result flag is false applies nothing and shows no error;
                // only the loader is hidden.
                if (this.activity.presetOptions.getResultflag()) {
                    this.activity.applyPresetOptions(this.activity.presetOptions);
                }
            } else {
                this.activity.showError();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new UpdateCallback(this));
            } else {
                this.activity.showError();
            }

        }

    }
}
