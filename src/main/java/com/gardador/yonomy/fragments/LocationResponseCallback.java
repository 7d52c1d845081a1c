/*
 * Handles the reply to the location request. A successful reply is parsed with Gson and shown. An
 * unauthorized status revalidates the security hash and registers a retry. Any other failure shows
 * a generic error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.PostApiRequest;

class LocationResponseCallback implements PostApiRequest.ResponseCallback {
    final FragmentStepOneEnablerDetails owner;

    LocationResponseCallback(FragmentStepOneEnablerDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccessful, String response) {
        if (isSuccessful) {
            PojoLocation locationObject = new Gson().fromJson(response, PojoLocation.class);
            owner.appController.hideLoader();
            if (locationObject != null) {
                // A parsed reply whose result flag is false is dropped without a message, and the
                // loader is already hidden.
                if (locationObject.isResultFlag()) {
                    owner.showLocations(locationObject);
                }
            } else {
                owner.showGenericError();
            }
        } else {
            // On failure the response string carries a status code, and only the unauthorized code
            // takes the revalidate-and-retry path.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new LocationRetryListener(this));
            } else {
                owner.showGenericError();
            }
        }
    }
}
