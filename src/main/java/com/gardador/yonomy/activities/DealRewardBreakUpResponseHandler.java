/*
 * Handles the reward break-up response for a deal. On success it hides the loader, parses the JSON
 * and shows the break-up only when the result flag is set. An unauthorized reply revalidates the
 * security hash and registers ContestRetryCallback4 with AppController. Any other failure shows an
 * error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.PostApiRequest;

class DealRewardBreakUpResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityActualRewardBreakUpPageDeal activity;

	DealRewardBreakUpResponseHandler(ActivityActualRewardBreakUpPageDeal activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) {

		if (status) {
			activity.appController.hideLoader();
			// Malformed JSON is caught, logged and reported with an error. The loader is
			// already hidden.
			try {
				PojoRewardBreakUpDeal breakUpDeal = new Gson().fromJson(data, PojoRewardBreakUpDeal.class);
				// A null parse or a cleared flag shows neither the break-up nor an error.
				if (breakUpDeal != null && breakUpDeal.isResultFlag()) {
					try {
						// Exceptions thrown while showing the break-up are only printed.
						activity.showRewardBreakUp(breakUpDeal);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				activity.showError();
			}
		} else {
			// data is compared with equals, so on failure it must be non-null.
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.appController.hideLoader();
				activity.appController.validateSecurityHash();
				activity.appController.setListener(new ContestRetryCallback4(DealRewardBreakUpResponseHandler.this));
			} else {
				activity.showError();
			}
		}
	}

}
