/*
 * Handles the reply to confirming payment for a deal. A parsed reply always opens the
 * deal-transaction screen and finishes the details screen, passing the live flag, the contest id,
 * and the contest name and cost from the owner's loaded deal details. A null or malformed body
 * shows the owner's load error and stays on the screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoConfirmPayment;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DealPaymentCallback implements PostApiRequest.ResponseCallback {
    final ActivityDealDetails owner;
    final String contestId;
    final String secondId;

    DealPaymentCallback(ActivityDealDetails owner, String contestId, String secondId) {
        this.owner = owner;
        this.contestId = contestId;
        this.secondId = secondId;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.appController.hideLoader();

            try {
                PojoConfirmPayment pojo = new Gson().fromJson(responseData, PojoConfirmPayment.class);
                if (pojo != null) {
                    Intent intent = new Intent(owner, ActivityDealTransaction.class);
                    intent.putExtra("is_live", pojo.isLive());
                    intent.putExtra("contest_id", contestId);
                    intent.putExtra("contest_pool_id", contestId);
                    // Reads the owner's dealDetails, which must already be loaded when the reply
                    // arrives.
                    intent.putExtra("contest_name", owner.dealDetails.getData().getCONTEST_NAME());
                    intent.putExtra("entry_fee", owner.dealDetails.getData().getCOST());

                    // The status extra tells the transaction screen the outcome: "1" with the
                    // success message on a true result flag, "2" with the error message otherwise;
                    // a toast reports the same outcome here.
                    if (pojo.getResultFlag()) {
                        intent.putExtra("msg", pojo.getSuccessMessage());
                        intent.putExtra("status", "1");
                        AppUtils.showToast(owner, "Transaction successful");
                    } else {

                        AppUtils.showToast(owner, "Transaction Failed");
                        intent.putExtra("msg", pojo.getErrorMessage());
                        intent.putExtra("status", "2");
                    }
                    // finish() takes the details screen off the back stack for both outcomes, so
                    // going back does not return to it.
                    owner.startActivity(intent);
                    owner.finish();
                } else {
                    owner.showLoadError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                owner.showLoadError();
            }

        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new DealDetailsTaskCallback(this));
            } else {
                owner.showLoadError();
            }
        }
    }
}
