/*
 * Handles a per-card response for ActivityEarnYupeeHomePage, carrying the card position so that
 * both the success handler and the retry path act on the same card.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarnYupeeResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityEarnYupeeHomePage activity;
    /**
     * Position captured when the listener is built; EarnYupeeRetryCallback reads it to call
     * changeCardStatus for that same position.
     */
    final int position;

    EarnYupeeResponseListener(ActivityEarnYupeeHomePage activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            try {
                // Exceptions thrown while the activity handles the reply are printed only.
                this.activity.handlePostQueryResponse(response, this.position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new EarnYupeeRetryCallback(this));
        } else {
            this.activity.showError();
        }
    }
}
