/*
 * Handles the rewards reply for the earn-yupee home page. It passes the body and the request mode
 * to handleRewardsResponse, then prints and drops any exception that handler throws. On failure,
 * the unauthorized code revalidates the security hash and registers EarnHomeRefreshCallback; any
 * other failure shows an error.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class EarnYupeeCallback implements ResponseCallback {
    final String mode;
    final ActivityEarnYupeeHomePage activity;

    EarnYupeeCallback(ActivityEarnYupeeHomePage activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status) {
            this.activity.appController.hideLoader();
            try {
                this.activity.handleRewardsResponse(result, this.mode);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new EarnHomeRefreshCallback(this));
            } else {
                this.activity.showError();
            }
        }
        // Runs after every branch, so the win frame becomes visible whether the request succeeded
        // or failed.
        this.activity.winFrame.setVisibility(View.VISIBLE);
    }
}
