/*
 * Applies the reward break-up reply to ActivityRewardBreakUpPage. A successful reply is parsed
 * with Gson and, when its result flag is set, bound to the page. An unauthorized failure hides the
 * loader, revalidates the security hash and registers ContestRefreshCallback9 built on this
 * callback. Any other failure shows the error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardBreakUp;
import com.gardador.yonomy.utils.PostApiRequest;

class RewardBreakUpCallback2 implements PostApiRequest.ResponseCallback {

    final ActivityRewardBreakUpPage activity;

    RewardBreakUpCallback2(ActivityRewardBreakUpPage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            activity.appController.hideLoader();
            try {
                PojoRewardBreakUp rewardBreakUp = new Gson().fromJson(response, PojoRewardBreakUp.class);

                // A null parse or a cleared result flag shows neither data nor an error, with the
                // loader already hidden.
                if (rewardBreakUp != null) {
                    if (rewardBreakUp.isResultFlag()) {
                        // This inner catch keeps a binding failure inside the callback. The error
                        // is printed and an error is shown.
                        try {
                            activity.bindRewardBreakUp(rewardBreakUp);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showError();
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                // A malformed body prints the trace and shows the error.
                e.printStackTrace();
                activity.showError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ContestRefreshCallback9(this));
        } else {
            activity.showError();
        }
    }
}
