/*
 * Response callback for reward redemption that hides the application-wide loader on every reply,
 * whatever the success flag and the response body.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.PostApiRequest;

class RewardRedeemptionCallback implements PostApiRequest.ResponseCallback {
    final ActivityRewardRedeemption activity;

    RewardRedeemptionCallback(ActivityRewardRedeemption redeemption) {
        activity = redeemption;
    }

    @Override
    public void onResult(boolean success, String response) {
        ((AppController) this.activity.getApplicationContext()).hideLoader();
    }
}
