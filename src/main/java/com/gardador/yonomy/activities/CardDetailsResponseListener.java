/*
 * Passes every card details API response to the activity for parsing, whatever the success flag
 * says.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.utils.PostApiRequest;

class CardDetailsResponseListener implements PostApiRequest.ResponseCallback {
    /**
     * Target action wrapper.
     */
    final ActivityViewCardDetails activity;

    /**
     * Bind to handler.
     */
    CardDetailsResponseListener(ActivityViewCardDetails activityViewCardDetails) {
        this.activity = activityViewCardDetails;
    }

    @Override
    public void onResult(boolean successful, String response) {
        // If handling the response throws, the loader is hidden and the brands-linked and rewards
        // labels are hidden, so no partly filled sections stay on screen.
        try {
            activity.onCardDetailsResponse(response);

        } catch (Exception e) {
            e.printStackTrace();
            activity.appController.hideLoader();
            activity.brandsLinkedLabel.setVisibility(View.GONE);
            activity.rewardsLabel.setVisibility(View.GONE);

        }
    }
}
