/*
 * Reply handler for a request tied to one list position in the earn home presenter. Success passes
 * the response and the stored index to updatePreEarnLike. An unauthorized failure starts hash
 * validation with a listener wrapping this callback, while other failures show the activity's
 * error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class PasswordCallbackIndexed implements PostApiRequest.ResponseCallback {

    final EarnHomePresenter owner;
    final int index;

    PasswordCallbackIndexed(EarnHomePresenter handler, int index) {
        owner = handler;
        this.index = index;
    }

    @Override
    public void onResult(boolean success, String response) {

        if (success) {
            owner.updatePreEarnLike(response, index);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new ContestRefreshCallback7(this));
            } else {
                owner.activity.showError();
            }
        }
    }
}
