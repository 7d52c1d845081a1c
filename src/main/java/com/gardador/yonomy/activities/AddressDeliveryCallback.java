/*
 * Handles the server reply to a delivery-address submission for a product contest. A parsed reply
 * with its result flag set shows the success message. It then broadcasts that the product
 * information back stack should clear and that past contest deals should refresh, and closes the
 * activity. A failed call with the unauthorized code starts a security hash check on the app
 * controller. Any other failure shows the activity's generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class AddressDeliveryCallback implements PostApiRequest.ResponseCallback {

    final ActivityAddressForProductDelivery activity;
    final String contestPoolId;
    final String shipmentAddress;

    AddressDeliveryCallback(ActivityAddressForProductDelivery activity, String contestPoolId, String shipmentAddress) {
        this.activity = activity;
        this.contestPoolId = contestPoolId;
        this.shipmentAddress = shipmentAddress;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {

            activity.appController.hideLoader();
            PojoCommonNew pojoToken = new Gson().fromJson(response, PojoCommonNew.class);

            if (pojoToken.isResultFlag()) {
                AppUtils.showToast(activity, pojoToken.getSuccessMessage());
                new BroadcastHelper().sendClearBackStackProductInformation(activity);
                new BroadcastHelper().sendRefreshPastContestsDeal(activity);
                activity.finish();
            } else {

                // A false result flag with a null or empty error message shows nothing; the loader
                // was already hidden above.
                if (!TextUtils.isEmpty(pojoToken.getErrorMessage())) {

                    AppUtils.showSnackbar(activity.addAddressText,
                            pojoToken.getErrorMessage());
                }
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {

            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            // The listener is built around this callback, so it carries the activity, pool id and
            // address kept in its fields.
            activity.appController.setListener(new ContestSelectCallback(this));
        } else {
            activity.showSomethingWrongMessage();
        }
    }
}
