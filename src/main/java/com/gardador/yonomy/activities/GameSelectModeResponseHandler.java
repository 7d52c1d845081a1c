/*
 * Handles the opponent query reply on the game mode selection screen. On success the response goes
 * to handleOpponentQuery, and any exception that method throws is printed. A failed request either
 * starts security-hash revalidation with a HomeReloadCallback listener or shows the generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class GameSelectModeResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityGameSelectMode activity;

    GameSelectModeResponseHandler(ActivityGameSelectMode activityGameSelectMode) {
        this.activity = activityGameSelectMode;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        // The loader is not hidden on this path. Only the unauthorized branch calls hideLoader.
        if (isSuccess) {
            try {
                activity.handleOpponentQuery(response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new HomeReloadCallback(this));
            } else {
                activity.showGenericError();
            }
        }
    }
}
