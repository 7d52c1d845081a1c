/*
 * Handles the deal-module reply for ActivityBidCenter. On success it parses the JSON into the
 * activity's dealModule and redraws the deal view. On failure it either starts the security-hash
 * check and registers a FetchResponseCallback wrapping this listener, or shows the error toast.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoStartDealModule;
import com.gardador.yonomy.utils.PostApiRequest;

class BidCenterResponseListener implements PostApiRequest.ResponseCallback{

    final ActivityBidCenter owner;
    BidCenterResponseListener(ActivityBidCenter activityBidCenter) {
        this.owner = activityBidCenter;
    }
    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            owner.appController.hideLoader();
            try {
                // dealModule is assigned before the null check, so when Gson returns null for an
                // empty body the activity holds null after the frame is hidden.
                owner.dealModule = new Gson().fromJson(result, PojoStartDealModule.class);
                if (owner.dealModule == null) {
                    owner.frameMain.setVisibility(View.GONE);
                    owner.appErrorToast();
                    return;
                }
            }catch (JsonSyntaxException e) {
                // A malformed body returns here without assigning dealModule or refreshing, so the
                // current view stays as it was.
                e.printStackTrace();
                return;
            }
            try {
                // Drawing is wrapped so that an exception in refreshDealView is only logged and
                // does not escape the network callback.
                owner.refreshDealView();
            }catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new FetchResponseCallback(this));
            } else {
                owner.appErrorToast();
            }
        }
    }
}
