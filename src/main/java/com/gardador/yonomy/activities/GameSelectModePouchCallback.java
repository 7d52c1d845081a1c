/*
 * Passes a successful bronze pouch purchase reply to the activity and shows the generic error on
 * any failure other than unauthorized.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles the bronze pouch purchase on the select-mode screen.
 */
class GameSelectModePouchCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameSelectMode activity;

    GameSelectModePouchCallback(ActivityGameSelectMode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            activity.handlePurchasePouchResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
        } else {
            activity.showGenericError();
        }
    }
}
