/*
 * Routes the home page's query reply. Success passes the body to the activity's post-query
 * handler, an unauthorized code hides the loader, validates the security hash and registers a
 * listener built from this callback, and other failures show the activity's error message.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class HomePageCallback implements PostApiRequest.ResponseCallback {
    final ActivityHomePage owner;

    HomePageCallback(ActivityHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.handlePostQueryResponse(responseData);
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new JoinTaskCallback(this));
            } else {
                owner.showErrorMessage();
            }
        }
    }
}
