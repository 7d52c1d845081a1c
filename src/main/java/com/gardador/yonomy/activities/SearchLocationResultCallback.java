/*
 * Handles the location-search reply. A parsed reply with its flag set is shown as suggestions, and
 * a null parse shows the error. An unauthorized failure hides the loader, revalidates the security
 * hash and registers SearchConnectionRetryCallback to fetch again; any other failure shows the
 * error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class SearchLocationResultCallback implements PostApiRequest.ResponseCallback {

    final ActivitySearchConnection activity;

    SearchLocationResultCallback(ActivitySearchConnection activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            Gson gson;
            PojoLocation pojoLocation;
            gson = new Gson();
            pojoLocation = gson.fromJson(results, PojoLocation.class);
            this.activity.appController.hideLoader();
            if (pojoLocation != null) {
                // A false flag shows nothing and leaves the current suggestions as they are.
                if (pojoLocation.isResultFlag()) {
                    this.activity.showLocationSuggestions(pojoLocation);
                }
            } else {
                this.activity.showError();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new SearchConnectionRetryCallback(this));
            } else {
                this.activity.showError();
            }
        }
    }
}
