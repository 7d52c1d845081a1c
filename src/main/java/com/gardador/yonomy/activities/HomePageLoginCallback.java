/*
 * Handles a home page post reply. Success goes to handleLogoutResponse. The unauthorized code
 * hides the loader, revalidates the security hash and registers an ActivityRefreshCallback
 * wrapping this instance. Other failures call showErrorMessage, and a failed reply must be
 * non-null for the equals check.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class HomePageLoginCallback implements PostApiRequest.ResponseCallback {
    final ActivityHomePage homePage;

    HomePageLoginCallback(ActivityHomePage activityHomePage) {
        this.homePage = activityHomePage;
    }

    @Override
    public void onResult(boolean isSucess, String response) {
        if (isSucess) {
            homePage.handleLogoutResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            homePage.appController.hideLoader();
            homePage.appController.validateSecurityHash();
            homePage.appController.setListener(new ActivityRefreshCallback(this));
        } else {
            homePage.showErrorMessage();
        }
    }
}
