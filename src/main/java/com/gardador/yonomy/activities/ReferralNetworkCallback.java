/*
 * Handles the referral network POST response for the invite-and-earn screen. On success it hides
 * the loader, parses the body with Gson into referralNetwork and shows it when the result flag is
 * true. On failure, the unauthorized code registers InviteEarnRetryCallback after revalidating the
 * security hash, and any other code shows the error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoReferralNetwork;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

 class ReferralNetworkCallback implements PostApiRequest.ResponseCallback {

    final ActivityInviteAndEarn earn;

    ReferralNetworkCallback(ActivityInviteAndEarn earn){
        this.earn = earn;
    }


    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            earn.appController.hideLoader();
            try {
                // The parsed object is stored on the activity before any check, so referralNetwork
                // holds this response even when its flag is false.
                earn.referralNetwork = new Gson().fromJson(message, PojoReferralNetwork.class);
                if (earn.referralNetwork != null) {
                    // A false result flag returns silently, with nothing shown.
                    if (!earn.referralNetwork.getResultflag()) {
                        return;
                    }
                    try {
                        earn.showReferralNetwork(earn.referralNetwork);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    earn.showError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if(message.equals(ContestConstants.unauthorizedCode)){
                earn.appController.hideLoader();
                earn.appController.validateSecurityHash();
                earn.appController.setListener(new InviteEarnRetryCallback(this));
            }else {
                earn.showError();
            }

        }
    }
}
