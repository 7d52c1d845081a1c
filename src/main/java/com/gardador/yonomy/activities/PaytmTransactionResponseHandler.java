/*
 * Handles the response on the Paytm transaction error screen. On success with the flag set, it
 * shows the success message in a snackbar and later runs FinishAfterClearRunnable. A cleared flag
 * toasts the server's error, and a null parse shows a generic error. An unauthorized code
 * revalidates the hash and registers PaymentRefreshCallback.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class PaytmTransactionResponseHandler implements PostApiRequest.ResponseCallback {

	final ActivityPaytmTransactionErrorr activity;

	PaytmTransactionResponseHandler(ActivityPaytmTransactionErrorr activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean status, String data) {

		if (status) {
			activity.appController.hideLoader();
			PojoCommonNew responseData = new Gson().fromJson(data, PojoCommonNew.class);
			if (responseData != null && responseData.isResultFlag()) {
				AppUtils.showSnackbar(activity.parentLayout, responseData.getSuccessMessage());
				// The 1500 ms delay keeps the snackbar on screen before the runnable runs; new
				// Handler() uses the calling thread's looper.
				new Handler().postDelayed(new FinishAfterClearRunnable(PaytmTransactionResponseHandler.this), 1500);
			} else if (responseData != null) {
				AppUtils.showToast(activity, responseData.getErrorMessage());
			} else {
				activity.showError();
			}
		} else {
			if (data.equals(ContestConstants.unauthorizedCode)) {
				activity.appController.hideLoader();
				activity.appController.validateSecurityHash();
				activity.appController.setListener(new PaymentRefreshCallback(PaytmTransactionResponseHandler.this));
			} else {
				// Other failures also hide the loader before the error shows.
				activity.appController.hideLoader();
				activity.showError();
			}
		}
	}
}
