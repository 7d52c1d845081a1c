/*
 * Handles the selected-cards request for the earn home page and acts as its own retry listener. On
 * success it marks the session as needing a refresh, then hands the body to the activity. The
 * unauthorized code revalidates the security hash with this object registered, so onResult reloads
 * the learn cards. Other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

class EarnYupeeResultCallback implements PostApiRequest.ResponseCallback, AppController.ResultListener {
    private final ActivityEarnYupeeHomePage activity;

    EarnYupeeResultCallback(ActivityEarnYupeeHomePage activityEarnYupeeHomePage) {
        activity = activityEarnYupeeHomePage;
    }

    public void onResult(boolean requestSuccess, String response) {
        if (requestSuccess) {
            activity.sessionManager.setNeedsRefresh(true);
            activity.handleSelectedCardsResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(this);
        } else {
            activity.showError();
        }
    }

    @Override
    public void onResult() {
        activity.refreshLearnCards();
    }
}
