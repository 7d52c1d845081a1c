/*
 * Response callback for a request made from the solo game result screen; it ignores the reply,
 * success or failure, and never reads the screen it holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultNoOpCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameModeSoloResult result;

    SoloResultNoOpCallback(ActivityGameModeSoloResult result) {
        this.result = result;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        //no operation
    }
}
