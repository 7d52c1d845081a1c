/*
 * Handles the POST that changes the Paytm number. A true result flag shows the server message in a
 * snackbar and posts FinishActivityRunnable2 after 1500 ms. Otherwise the server error goes into a
 * quit dialog, or a generic error shows when there is none. The unauthorized code revalidates the
 * security hash and registers PaytmChangeRetryCallback.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;
import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class PaytmChangeResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityChangePaytmNoForYen activity;

    PaytmChangeResponseHandler(ActivityChangePaytmNoForYen activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            PojoCommonNew pojoCommon = new Gson().fromJson(response, PojoCommonNew.class);
            if (pojoCommon != null && pojoCommon.isResultFlag()) {
                AppUtils.showSnackbar(activity.parentLayout, pojoCommon.getSuccessMessage());
                // The 1500 ms delay leaves the snackbar visible before the runnable runs; new
                // Handler() posts to the calling thread's looper.
                new Handler().postDelayed(new FinishActivityRunnable2(this), 1500);
            } else {
                // A null object and a null or empty error message both fall through to the generic
                // error.
                if (pojoCommon != null && !TextUtils.isEmpty(pojoCommon.getErrorMessage())) {
                    activity.showQuitDialog(pojoCommon.getErrorMessage());
                } else {
                    activity.showError();
                }
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new PaytmChangeRetryCallback(this));
            } else {
                activity.appController.hideLoader();
                activity.showError();
            }
        }
    }
}
