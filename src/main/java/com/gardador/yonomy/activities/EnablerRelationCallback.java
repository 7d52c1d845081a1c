/*
 * Handles the reply to the enabler relationship request. A success hides the loader and passes the
 * raw response to the activity for display. An unauthorized code triggers a security-hash
 * revalidation, and any other failure shows the activity's error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class EnablerRelationCallback implements PostApiRequest.ResponseCallback {

    final ActivityDefineRelationshipForEnabler enablerActivity;

    EnablerRelationCallback(ActivityDefineRelationshipForEnabler enablerActivity) {
        this.enablerActivity = enablerActivity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            enablerActivity.appController.hideLoader();
            try {
                // Errors from showRelationship are logged and shown as an error; the loader is hidden first.
                enablerActivity.showRelationship(response);


            } catch (Exception e) {
                e.printStackTrace();
                enablerActivity.showErrorMessage();
            }

        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // The loader is hidden and the hash revalidated, then a ContestsRefreshListener
            // wrapping this callback is registered to receive the revalidation result.
            enablerActivity.appController.hideLoader();
            enablerActivity.appController.validateSecurityHash();
            enablerActivity.appController.setListener(new ContestsRefreshListener(this));
        } else {
            enablerActivity.showErrorMessage();
        }
    }
}
