/*
 * Processes the reply to the request that sends an OTP for changing the Paytm number. On an
 * accepted reply the mobile number field is locked, the OTP field is shown, the action button is
 * relabelled to submit the OTP, and the server's success message appears as a snackbar. A
 * rejection that carries an error message opens the quit dialog with that text, and any other
 * outcome shows the generic error. An unauthorized failure triggers security-hash revalidation
 * with a PaytmSubmitCallback set as the controller's listener.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ChangePaytmOtpResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityChangePaytmNoForYen activity;

    ChangePaytmOtpResultCallback(ActivityChangePaytmNoForYen activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            this.activity.appController.hideLoader();
            PojoCommonNew commonResponse = new Gson().fromJson(results, PojoCommonNew.class);
            if (commonResponse != null && commonResponse.isResultFlag()) {
                // Disabling the number field and making it unclickable keeps the number fixed
                // while the OTP for it is pending.
                this.activity.getMobileNumberField().setEnabled(false);
                this.activity.getMobileNumberField().setClickable(false);
                this.activity.getOtpField().setVisibility(View.VISIBLE);
                this.activity.replaceAndClaimText.setText(this.activity.getString(R.string.text_submit_otp));
                AppUtils.showSnackbar(this.activity.parentLayout, commonResponse.getSuccessMessage());
            }
            else if(commonResponse != null && !TextUtils.isEmpty(commonResponse.getErrorMessage())){
                this.activity.showQuitDialog(commonResponse.getErrorMessage());
            }else {
                this.activity.showError();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new PaytmSubmitCallback(this));
            } else {
                this.activity.appController.hideLoader();
                this.activity.showError();
            }

        }
    }
}
