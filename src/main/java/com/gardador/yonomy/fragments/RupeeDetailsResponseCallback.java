/*
 * Handles the rupee details POST result for a RupeeDetailsFragment. On success it hides the
 * loader, parses the body with Gson into PojoRupeeDetailsNew and passes its data to
 * showRupeeDetails. A false result flag, bad JSON or a display failure each end in showError. An
 * unauthorized code hides the loader, checks the security hash and registers a ReconnectCallback
 * to reload.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRupeeDetailsNew;
import com.gardador.yonomy.utils.PostApiRequest;

class RupeeDetailsResponseCallback implements PostApiRequest.ResponseCallback {
    final RupeeDetailsFragment owner;

    RupeeDetailsResponseCallback(RupeeDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean responseFlag, String result) {
        //Check response flag
        if (responseFlag) {
            owner.appController.hideLoader();
            try {
                //Parse result
                Gson gson = new Gson();
                PojoRupeeDetailsNew pojoRupeeDetails = gson.fromJson(result, PojoRupeeDetailsNew.class);

                //If result is missing or result flag is false, display error
                if (pojoRupeeDetails == null || !pojoRupeeDetails.getResultflag()) {
                    owner.showError();
                    return;
                }

                //Display rupee details
                try {
                    // A display failure is printed and an error message is shown.
                    owner.showRupeeDetails(pojoRupeeDetails.getData());
                } catch (Exception rupeeDetailsException) {
                    rupeeDetailsException.printStackTrace();
                    owner.showError();
                    return;
                }

            } catch (JsonSyntaxException syntaxException) {
                syntaxException.printStackTrace();
                owner.showError();
                return;
            }
        } else if (result.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new ReconnectCallback(this));
        } else {
            // Any other failure shows the error without hiding the loader.
            owner.showError();
        }
    }
}
