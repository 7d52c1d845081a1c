/*
 * Handles the contest details response for the confused-colors game. On success it parses the JSON
 * into the activity's contestDetails field. When the result flag is set, it stores the pool id and
 * fills the screen. A cleared flag shows the server's error text in the quit-challenge dialog if
 * there is any, otherwise the generic error. An unauthorized failure revalidates the security hash
 * and registers GameReloadCallback, and other failures show the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestDetails;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class GameDetailsResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityGameConfusedColorsDetails activity;

	GameDetailsResponseHandler(ActivityGameConfusedColorsDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) { // data = play&earn/game details

		if (status) {
			MessageLogger.log("okhttp==", "===play & earn details api==9");
			activity.app.hideLoader();
			try {
				// Each successful parse overwrites the activity's field, including responses whose
				// flag is cleared.
				activity.contestDetails = new Gson().fromJson(data, PojoContestDetails.class);
				if (activity.contestDetails != null && activity.contestDetails.isResultFlag()) {
					try {
						// The pool id is set before the screen is filled. An exception in either
						// step is printed and only hides the loader again; no error is shown.
						activity.contestPoolId = activity.contestDetails.getData().getContestPoolId();
						activity.populateContestDetails(activity.contestDetails);
					} catch (Exception e) {
						e.printStackTrace();
						activity.app.hideLoader();
					}
				} else {
					activity.app.hideLoader();
					// A null parse and an empty error message both fall through to the generic
					// error.
					if (activity.contestDetails != null && !TextUtils.isEmpty(activity.contestDetails.getErrorMessage())) {
						activity.showQuitChallengeDialog(activity.contestDetails.getErrorMessage());
					} else {
						activity.showSomethingWrongError();
					}
				}
			} catch (JsonSyntaxException e) {
				// Malformed JSON is logged and the generic error shows.
				e.printStackTrace();
				activity.app.hideLoader();
				activity.showSomethingWrongError();
			}
		} else {
			// Unauthorized: revalidate the hash, then retry via GameReloadCallback.
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.app.hideLoader();
				activity.app.validateSecurityHash();
				activity.app.setListener(new GameReloadCallback(GameDetailsResponseHandler.this));
			} else {
				activity.showSomethingWrongError();
			}
		}

	}

}
