/*
 * Handles the reward break-up reply for a deal. Success parses the body with Gson into
 * PojoRewardBreakUpDeal and renders it. The unauthorized code revalidates the security hash and
 * registers a ReloadCallback2 wrapping this instance. Other failures show the error message.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class RewardBreakUpDealCallback implements PostApiRequest.ResponseCallback {
    final ActivityRewardBreakUpPageDeal activity;

    RewardBreakUpDealCallback(ActivityRewardBreakUpPageDeal activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSucess, String response) {
        if (isSucess) {
            // The loader is hidden before parsing, so it goes away even when the body is empty,
            // malformed or has resultFlag false. Each of those cases ends quietly with nothing
            // rendered.
            activity.appController.hideLoader();
            try {
                PojoRewardBreakUpDeal responsePojo = new Gson().fromJson(response, PojoRewardBreakUpDeal.class);
                if (responsePojo == null || !responsePojo.isResultFlag())
                    return;
                try {
                    activity.renderReward(responsePojo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ReloadCallback2(this));
        } else
            activity.showErrorMessage();
    }
}
