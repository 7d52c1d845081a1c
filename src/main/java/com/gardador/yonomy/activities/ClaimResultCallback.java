/*
 * Handles the server reply to a claim request from the product-claim screen. A successful reply is
 * parsed with Gson. A positive result flag shows the success message, broadcasts a refresh of past
 * contests and closes the screen. An unauthorized reply starts security hash validation and
 * registers a deferred callback that wraps this object. Any other failure shows the screen's
 * error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ClaimResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityProductDetailsForClaim claim;
    final String contestPoolId;
    final String shipmentId;

    ClaimResultCallback(ActivityProductDetailsForClaim claimActivity, String contestPoolId, String shipmentId) {
        claim = claimActivity;
        this.contestPoolId = contestPoolId;
        this.shipmentId = shipmentId;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            claim.appController.hideLoader();

            PojoCommonNew pojoCommon = new Gson().fromJson(response, PojoCommonNew.class);
            if (pojoCommon.isResultFlag()) {
                AppUtils.showToast(claim, pojoCommon.getSuccessMessage());
                BroadcastHelper broadcastHelper = new BroadcastHelper();
                broadcastHelper.sendRefreshPastContestsDeal(claim);
                claim.finish();
            } else {
                // A failed result that carries no error message shows nothing, and the screen
                // stays open.
                if (!TextUtils.isEmpty(pojoCommon.getErrorMessage()))
                    AppUtils.showSnackbar(claim.claimText, pojoCommon.getErrorMessage());

            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                claim.appController.hideLoader();
                claim.appController.validateSecurityHash();
                // The app controller gets a listener that holds this callback, including its
                // contest pool id and shipment id, for when it reports a result.
                claim.appController.setListener(new DeferredActionCallback(this));
            } else {
                claim.showError();
            }
        }
    }
}
