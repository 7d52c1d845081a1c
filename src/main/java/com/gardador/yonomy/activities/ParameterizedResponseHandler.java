/*
 * Handles a leaderboard response for one card. Success hands the data and card name to the
 * presenter. An unauthorized code revalidates the security hash and registers
 * BidCenterRefreshCallback2. Other failures show the presenter's error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ParameterizedResponseHandler implements PostApiRequest.ResponseCallback {

	final EarnHomePresenter owner;
	final String cardName;
	final String cardId;

	ParameterizedResponseHandler(EarnHomePresenter owner, String cardName, String cardId) {
		this.owner = owner;
		this.cardName = cardName;
		this.cardId = cardId;
	}

	@Override
	public void onResult(boolean status, String data) {
		if (status) {
			// Only cardName is passed on here. cardId is only stored.
			owner.showLeaderboard(data, cardName);
		} else {
			// On failure, data must be non-null for this equals check.
			if (data.equals(ContestConstants.unauthorizedCode)) {
				owner.appController.hideLoader();
				owner.appController.validateSecurityHash();
				owner.appController.setListener(new BidCenterRefreshCallback2(ParameterizedResponseHandler.this));
			} else {
				owner.showErrorMessage();
			}
		}
	}
}
