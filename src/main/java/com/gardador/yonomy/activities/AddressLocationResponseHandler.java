/*
 * Handles the reply to a location request for ActivityAddAddressForShopping. A successful body is
 * parsed with Gson into PojoLocation and shown through populateLocations when its result flag is
 * set; a failed reply either starts security-hash revalidation or shows the generic error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class AddressLocationResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityAddAddressForShopping activity;

    AddressLocationResponseHandler(ActivityAddAddressForShopping activityAddAddressForShopping) {
        activity = activityAddAddressForShopping;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (!success) {
            // An unauthorized code hides the loader, asks the controller to revalidate the
            // security hash, and hands it a listener wrapping this handler.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ActivityRetryListener(this));
                return;
            } else {
                activity.showGenericError();
            }
            return;
        }
        PojoLocation pojoLocation = new Gson().fromJson(response, PojoLocation.class);
        activity.appController.hideLoader();
        if (pojoLocation != null) {
            if (pojoLocation.isResultFlag())
                activity.populateLocations(pojoLocation);
            return;
        } else {
            activity.showGenericError();
        }
    }
}
