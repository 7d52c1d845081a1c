/*
 * Handles the earnings-by-channel response for the earn home presenter. A successful response is
 * parsed with Gson. A non-empty landing-page list goes to showAreas, while a null result or empty
 * list shows the pre-earn empty state. An unauthorized code revalidates the security hash and
 * registers a retry listener wrapping this callback, which also stores the request payload. Other
 * failures show the error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.PostApiRequest;

class EarningChannelCallback2 implements PostApiRequest.ResponseCallback {

    final String payload;
    final EarnHomePresenter outer;

    EarningChannelCallback2(EarnHomePresenter outer, String payload) {
        this.outer = outer;
        this.payload = payload;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            outer.appController.hideLoader();
            try {
                PojoNewEarningBasedOnChannel pojoNewEarningBasedOnChannel = new Gson().fromJson(response, PojoNewEarningBasedOnChannel.class);
                if (pojoNewEarningBasedOnChannel != null && pojoNewEarningBasedOnChannel.getLandingPageData() != null && pojoNewEarningBasedOnChannel.getLandingPageData().size() > 0) {
                    outer.showAreas(pojoNewEarningBasedOnChannel.getLandingPageData());
                } else {
                    outer.view.showPreEarnEmpty();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only logged: the loader is already hidden, but neither the
                // areas nor the empty state is shown.
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                outer.appController.hideLoader();
                outer.appController.validateSecurityHash();
                outer.appController.setListener(new EarningChannelRetryCallback2(this));
            } else {
                outer.showErrorMessage();
            }

        }
    }
}
