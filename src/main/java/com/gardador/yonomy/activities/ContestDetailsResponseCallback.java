package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Wallet reply asked for when Join is tapped on the contest details: the balances are stored and
 * shown; an unauthorized reply asks again after the security hash is renewed.
 */
class ContestDetailsResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityContestDetails details;

    ContestDetailsResponseCallback(ActivityContestDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            details.appController.hideLoader();
            try {
                PojoWalletDetails data = new Gson().fromJson(response, PojoWalletDetails.class);
                if (data != null && data.isResultFlag()) {
                    details.updateWalletBalances(data);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            details.appController.hideLoader();
            details.appController.validateSecurityHash();
            details.appController.setListener(new ActivityEndCallback(this));
        } else {
            details.showGenericError();
        }
    }
}
