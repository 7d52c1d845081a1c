/*
 * Handles the wallet details reply for the home page. A successful reply is parsed with Gson, and
 * the wallet details are handed to the activity only when the result flag is true. An unauthorized
 * failure starts security hash revalidation and installs a payment listener wrapping this
 * callback. Other failures show the error message.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class HomeWalletResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityHomePage activity;

    HomeWalletResponseListener(ActivityHomePage activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if(isSuccess) {

            // The loader is hidden before parsing, so it is gone whichever way the success path
            // ends.
            activity.appController.hideLoader();

            try {

                PojoWalletDetails pojoWalletDetails = new Gson().fromJson(response, PojoWalletDetails.class);


                // A null parse result or a false result flag ends the success path silently, with
                // no message to the user.
                if( pojoWalletDetails != null && pojoWalletDetails.isResultFlag()) {
                    try {
                        // Exceptions thrown while applying the details are printed and swallowed.
                        activity.handleWalletDetails(pojoWalletDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed; unlike the failure branch, no error message is
                // shown.
                e.printStackTrace();
            }
        }

        else{

            // unauthorized: hide the loader and revalidate the security hash

            if(response.equals(ContestConstants.unauthorizedCode)){
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                // The listener is set after validateSecurityHash is called.
                activity.appController.setListener(new AppControllerPaymentListener(this));
            }

            else {
                activity.showErrorMessage();
            }

        }
    }
}
