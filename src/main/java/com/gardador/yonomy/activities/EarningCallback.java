/*
 * Handles the user earnings response: a successful parse flagged true fills the winners and rest
 * tabs and binds the user's own earning, while failures show an error or, on the unauthorized
 * code, trigger security-hash revalidation.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoUserEarning;
import com.gardador.yonomy.utils.PostApiRequest;

class EarningCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyEarningBidAndEarn activity;

    EarningCallback(ActivityMyEarningBidAndEarn activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            activity.appController.hideLoader();
            PojoUserEarning responsePostMyCards = new Gson().fromJson(message, PojoUserEarning.class);
            if (null != responsePostMyCards && responsePostMyCards.isResultFlag()) {
                try {
                    // Tabs are set before the user's own row; an exception in either is printed
                    // and swallowed, leaving whatever was already bound.
                    activity.setupTabs(responsePostMyCards.getData().getWINNERS(), responsePostMyCards.getData()
                            .getREST());
                    activity.bindUserEarning(responsePostMyCards.getData().getSELF());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.showError();
            }
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                // ExitCallback receives this callback as the listener that AppController calls
                // after revalidation.
                activity.appController.setListener(new ExitCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
