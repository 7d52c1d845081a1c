/*
 * Routes the reply to a pouch purchase request on the challenge result screen. A success body goes
 * to onPurchasePouchResponse. The unauthorized code hides the loader, revalidates the security
 * hash and registers ReturnCallbackLl; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class ChallengeResultCallback3 implements ResponseCallback {
    final ActivityGameModeChallengeResult result;
    final String message;

    ChallengeResultCallback3(ActivityGameModeChallengeResult result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public void onResult(boolean status, String result) {
        // this.result is the activity field; the bare result is the response body parameter, which
        // shadows it.
        if (status)
            this.result.onPurchasePouchResponse(result);
        else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.result.app.hideLoader();
                this.result.app.validateSecurityHash();
                this.result.app.setListener(new ReturnCallbackLl(this));
            } else {
                this.result.showError();
            }
        }
    }
}
