/*
 * Handles the payment-confirmation reply for a confused-colors contest. It parses
 * PojoConfirmPayment and builds two intents: one for the tutorial screen, carrying the contest
 * details as JSON, and one for the transaction screen, carrying the contest name, fee and live
 * flag. A set result flag starts the tutorial screen, and a clear flag starts the transaction
 * screen with status "2"; both paths then finish the details screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoConfirmPayment;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class PaymentConfirmCallback implements PostApiRequest.ResponseCallback {
	final ActivityGameConfusedColorsDetails activity;
	final String contestId;
	final String secondaryId;
	PaymentConfirmCallback(ActivityGameConfusedColorsDetails activity, String contestId, String secondaryId) {
		this.activity = activity;
		this.contestId = contestId;
		this.secondaryId = secondaryId;
	}
	@Override
	public void onResult(boolean success, String result) {
		if (success) {
			activity.app.hideLoader();
			try {
				PojoConfirmPayment confirmPayment = new Gson().fromJson(result, PojoConfirmPayment.class);
				if (confirmPayment != null) {
					Intent intent = new Intent(activity, ActivityDealTransaction.class);
					Intent intentToPlay = new Intent(activity, ActivityTutorialsConfusedColors.class);
					intent.putExtra("is_live", confirmPayment.isLive());
					intent.putExtra("contest_id", contestId);
					// contestId fills both contest_id and contest_pool_id; secondaryId is not put
					// into either intent.
					intent.putExtra("contest_pool_id", contestId);
					intentToPlay.putExtra("contest_pool_id", contestId);
					String pojoTutorialDetails = new Gson().toJson(activity.contestDetails);
					intentToPlay.putExtra("tutorials_details",pojoTutorialDetails);
					// The tutorial intent carries both the serialized contest details and the
					// contest type ID read from them.
					intentToPlay.putExtra("contest_type_id",activity.contestDetails.getData().getContestTypeId());
					intent.putExtra("contest_name",activity.contestDetails.getData().getCONTESTNAME());
					intent.putExtra("entry_fee",activity.contestDetails.getData().getCOST());
					// On success the transaction intent receives msg and status "1", but only the
					// tutorial intent is started.
					if (confirmPayment.getResultFlag()) {
						intent.putExtra("msg", confirmPayment.getSuccessMessage());
						intent.putExtra("status", "1");
						activity.startActivity(intentToPlay);
						activity.finish();
						AppUtils.showToast(activity, "Transaction successful");
					} else {
						AppUtils.showToast(activity, "Transaction Failed");
						intent.putExtra("msg", confirmPayment.getErrorMessage());
						intent.putExtra("status", "2");
						// game_mode "1" is added only on the failed-transaction path, together
						// with the server's error message.
						intent.putExtra("game_mode", "1");
						activity.startActivity(intent);
						activity.finish();
					}
				} else {
					activity.showSomethingWrongError();
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				activity.showSomethingWrongError();
			}
		} else {
			// An unauthorized failure hides the loader, revalidates the hash and registers
			// ConfusedColorsDetailsCallback around this callback; other failures show the
			// something-wrong error.
			if (result.equals(ContestConstants.unauthorizedCode)) {
				activity.app.hideLoader();
				activity.app.validateSecurityHash();
				activity.app.setListener(new ConfusedColorsDetailsCallback(this));
			} else {
				activity.showSomethingWrongError();
			}
		}
	}
}
