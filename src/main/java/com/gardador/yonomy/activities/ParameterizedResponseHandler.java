package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ParameterizedResponseHandler implements PostApiRequest.ResponseCallback {

	final EarnHomePresenter owner;
	final String firstArg;
	final String secondArg;

	ParameterizedResponseHandler(EarnHomePresenter owner, String cardName, String cardId) {
		this.owner = owner;
		this.firstArg = cardName;
		this.secondArg = cardId;
	}

	@Override
	public void onResult(boolean status, String data) {
		if (status) {
			// Only firstArg is passed on here. secondArg is only stored.
			owner.showLeaderboard(data, firstArg);
		} else {
			// Unauthorized: hide loader, revalidate the security hash, then register a refresh
			// callback.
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
