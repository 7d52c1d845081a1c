/*
 * Routes a leaderboard reply for the card details screen. Success hands the body to the screen.
 * The unauthorized code hides the loader, revalidates the security hash and registers a refresh
 * callback that wraps this listener. Any other failure shows the screen's error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class CardDetailsResponseListener2 implements PostApiRequest.ResponseCallback {
  final ActivityCardDetails details;

  CardDetailsResponseListener2(ActivityCardDetails details) {
    this.details = details;
  }

  @Override
  public void onResult(boolean result, String response) {
    if (result) {
      details.handleLeaderboardResponse(response);
    } else {
      // A failed reply must still carry a non-null string, since equals is called on it.
      if (response.equals(ContestConstants.unauthorizedCode)) {
        details.appController.hideLoader();
        details.appController.validateSecurityHash();
        details.appController
          .setListener(new BidCenterRefreshCallback(this));
      } else {
        details.showError();
      }
    }
  }
}
