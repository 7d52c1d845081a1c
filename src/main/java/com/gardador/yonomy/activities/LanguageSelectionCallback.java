/*
 * Handles the PUT that saves the language choice. A success passes the body to handleSaveResponse.
 * An unauthorized code hides the loader, revalidates the security hash and registers a
 * PageRefreshListener. Other failures show the activity's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PutApiRequest;

class LanguageSelectionCallback implements PutApiRequest.ResponseCallback {
    final ActivityLanguageSelection selection;

    LanguageSelectionCallback(ActivityLanguageSelection activityLanguageSelection){
        selection = activityLanguageSelection;
    }
    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            selection.handleSaveResponse(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                selection.appController.hideLoader();
                selection.appController.validateSecurityHash();
                selection.appController.setListener(new PageRefreshListener(this));
            } else {
                selection.showError();
            }
        }
    }
}
