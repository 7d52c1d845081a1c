/*
 * API response callback tied to a challenge-result activity; its onResult receives the success
 * flag and response text and acts on neither.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeResultCallback implements PostApiRequest.ResponseCallback{

    final ActivityGameModeChallengeResult activity;

    ChallengeResultCallback(ActivityGameModeChallengeResult activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String result) {

    }
}
