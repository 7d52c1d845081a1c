/*
 * Parses the referral-network response into the earning activity's referralNetwork field and
 * displays it. A null parse result, malformed JSON and ordinary failures show an error. An
 * unauthorized code revalidates the security hash and registers a forwarder to retry.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoReferralNetwork;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class YenEarningResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityMyYenEarning activity;

    YenEarningResponseCallback(ActivityMyYenEarning activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean exec, String result) {

        if (exec) {

            activity.appController.hideLoader();

            try {

                // The parsed object replaces the activity's field before any check, so the new
                // value is stored even when its result flag is false.
                activity.referralNetwork = new Gson().fromJson(result, PojoReferralNetwork.class);

                if (activity.referralNetwork == null) {
                    activity.showError();
                } else {
                    // A false result flag returns without an error message; the loader was already
                    // hidden above.
                    if (!activity.referralNetwork.getResultflag()) {
                        return;
                    }

                    // Exceptions from showEarningDetails are caught and only printed.
                    try {
                        activity.showEarningDetails(activity.referralNetwork);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.showError();
            }
        } else {
            // A failed result must be non-null, since equals is called on it.
            if (result.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppCallbackForwarder(this));
            } else {
                activity.showError();
            }
        }

    }
}
