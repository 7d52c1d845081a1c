/*
 * Processes the collect-daily-bonus reply for ActivityHomePage. A successful call hides the loader
 * and the bonus frame. The parsed result flag then decides whether the bonus dot is marked as
 * collected, which message is shown and whether confetti plays. An unauthorized failure starts the
 * security-hash check and registers ActivityRefreshCallback6 around this listener. Other failures
 * show the error message.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class DailyCheckinResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityHomePage owner;

    DailyCheckinResponseListener(ActivityHomePage activityHomePage) {
        this.owner = activityHomePage;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            owner.appController.hideLoader();
            // The frame is hidden before parsing, so it closes whether or not the server accepted
            // the collect.
            owner.dailyBonusFrame.setVisibility(View.GONE);
            // There is no null check here: a body that Gson maps to null makes isResultFlag throw
            // NullPointerException.
            PojoCommonNew pojoCommonNew = new Gson().fromJson(result, PojoCommonNew.class);
            if (pojoCommonNew.isResultFlag()) {
                AppUtils.logEvent(owner, "Daily checkin bonus collected");
                owner.updateDailyBonusDot(true);
                if (!TextUtils.isEmpty(pojoCommonNew.getSuccessMessage())) {
                    owner.showQuitChallengeDialog(pojoCommonNew.getSuccessMessage());
                }
                owner.launchKonfetti();
            } else {
               owner. updateDailyBonusDot(false);
                if (!TextUtils.isEmpty(pojoCommonNew.getErrorMessage())) {
                    owner.showQuitChallengeDialog(pojoCommonNew.getErrorMessage());
                }
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ActivityRefreshCallback6(this));
            } else {
               owner. showErrorMessage();
            }
        }
    }
}
