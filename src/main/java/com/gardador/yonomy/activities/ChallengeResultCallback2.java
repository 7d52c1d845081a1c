/*
 * Handles the POST response for the challenge result screen: success data goes to
 * onPostQueryResponse, the unauthorized code triggers security-hash revalidation, and any other
 * failure shows the error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ChallengeResultCallback2 implements PostApiRequest.ResponseCallback{

    final ActivityGameModeChallengeResult result;

    ChallengeResultCallback2(ActivityGameModeChallengeResult result){
        this.result = result;
    }

    @Override
    public void onResult(boolean result, String data) {
        if (result) {
            this.result.onPostQueryResponse(data);
        }
        else
            if (data.equals(ContestConstants.unauthorizedCode)) {
                this.result.app.hideLoader();
                this.result.app.validateSecurityHash();
                this.result.app.setListener(new ReadyCallbackAdapter(this));
            }
            else {
                this.result.showError();
            }
    }
}
