/*
 * Handles the response to the request that sends an OTP for the mobile number on the
 * account-confirmation screen. A successful body is parsed into PojoCommonNew. A true result flag
 * locks the number field, reveals the OTP input, relabels the button to submit the OTP, shows the
 * server's message and stores the number in the session. A false flag shows the server's error in
 * a quit dialog when one exists, and the generic error otherwise.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class PaytmOtpCallback implements PostApiRequest.ResponseCallback{
    final ActivityConfirmPaytmAccount account;

    PaytmOtpCallback(ActivityConfirmPaytmAccount activityConfirmPaytmAccount){
        account = activityConfirmPaytmAccount;
    }
    @Override
    public void onResult(boolean b, String response) {
        if (b) {
            account.appController.hideLoader();
            // Gson returns null for an empty body, and a null model falls through to the generic
            // error.
            PojoCommonNew pcn = new Gson().fromJson(response, PojoCommonNew.class);

            if (pcn != null && pcn.isResultFlag()) {
                account.mobileNumberInput.setEnabled(false);
                account.mobileNumberInput.setClickable(false);
                account.otpInput.setVisibility(View.VISIBLE);
                account.replaceAndClaimButton.setText(R.string.text_submit_otp);
                AppUtils.showSnackbar(account.parentLayout, pcn.getSuccessMessage());
                // The field has just been locked, so the stored number matches the one submitted
                // for the OTP.
                account.sessionManager.setPaytmNumber(account.mobileNumberInput.getText().toString());
            } else {
                if (pcn != null && !TextUtils.isEmpty(pcn.getErrorMessage())) {
                    account.showQuitDialog(pcn.getErrorMessage());
                } else {
                    account.showError();
                }
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                account.appController.hideLoader();
                account.appController.validateSecurityHash();
                account.appController.setListener(new PaytmConfirmListener(this));
            } else {
                account.appController.hideLoader();
                account.showError();
            }
        }
    }
}
