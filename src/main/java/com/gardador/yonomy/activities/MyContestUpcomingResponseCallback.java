/*
 * Handles the reply to the upcoming-contests request. On success it parses PojoMyActivePools and
 * shows the pools when the result flag is set. When the flag is clear and a message exists, it
 * shows that message in the quit dialog; otherwise it shows the generic error. An unauthorized
 * failure revalidates the security hash and registers ActivityUpdateCallback around this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.PostApiRequest;

class MyContestUpcomingResponseCallback implements PostApiRequest.ResponseCallback {
	final ActivityMyContestUpcoming upcoming;
	MyContestUpcomingResponseCallback(ActivityMyContestUpcoming upcoming) {
		this.upcoming = upcoming;
	}
	@Override
	public void onResult(boolean status, String result) {
		if (status) {
			upcoming.appController.hideLoader();
			try {
				PojoMyActivePools pojoMyActivePools = new Gson().fromJson(result, PojoMyActivePools.class);
				if (pojoMyActivePools != null && pojoMyActivePools.isResultFlag()) {
					// An exception while showing the pools is logged and swallowed, so no error
					// message appears for it.
					try {
						upcoming.showPools(pojoMyActivePools);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (pojoMyActivePools != null && !pojoMyActivePools.isResultFlag() && !TextUtils.isEmpty(pojoMyActivePools.getErrorMessage())) {
					upcoming.showQuitDialog(pojoMyActivePools.getErrorMessage());
				} else {
					upcoming.showGenericError();
				}
			} catch (JsonSyntaxException e) {
				// A malformed body is logged and the generic error is shown.
				e.printStackTrace();
				upcoming.showGenericError();
			}
		} else {
			if (result.equals(ContestConstants.unauthorizedCode)) {
				upcoming.appController.hideLoader();
				upcoming.appController.validateSecurityHash();
				upcoming.appController.setListener(new ActivityUpdateCallback(this));
			} else {
				upcoming.showGenericError();
			}
		}
	}
}
