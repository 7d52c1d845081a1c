/*
 * Handles the server response for ActivityInviteCode. A success passes the raw, unparsed response
 * string to handleSocialLogin. The unauthorized code hides the loader, calls validateSecurityHash
 * and registers EarnRetryCallback on AppController. Any other failure calls
 * showSomethingWrongError.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class InviteCodeResponseListener2 implements PostApiRequest.ResponseCallback {
    final ActivityInviteCode activity;

    InviteCodeResponseListener2(ActivityInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean resultFlag, String response) {
        if (resultFlag) {
            this.activity.handleSocialLogin(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new EarnRetryCallback(this));
        } else {
            this.activity.showSomethingWrongError();
        }
    }
}
