/*
 * Handles the reward break-up reply for the actual reward page. On success it hides the loader,
 * parses the body and passes a flagged result to showRewardBreakUp. An unauthorized code validates
 * the security hash and registers a listener built from this callback; other failures show the
 * page's error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class RewardBreakUpCallback implements PostApiRequest.ResponseCallback {
    final ActivityActualRewardBreakUpPage owner;

    RewardBreakUpCallback(ActivityActualRewardBreakUpPage owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.appController.hideLoader();
            try {
                PojoRewardBreakUp pojo = new Gson().fromJson(responseData, PojoRewardBreakUp.class);
                // A null body, a false flag or malformed JSON leaves the page without data and
                // without an error message.
                if (pojo == null)
                    return;
                if (!pojo.isResultFlag())
                    return;
                try {
                    owner.showRewardBreakUp(pojo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (JsonSyntaxException jsonEx) {
                jsonEx.printStackTrace();
            }
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new HomeTaskCallback(this));
            } else {
                owner.showError();
            }
        }
    }
}
