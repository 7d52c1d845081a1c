/*
 * API response callback for the solo result screen that only logs the response text through
 * MessageLogger; neither the success flag nor the screen is touched.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultCallback3 implements PostApiRequest.ResponseCallback {

    final ActivityGameModeSoloResult activity;

    SoloResultCallback3(ActivityGameModeSoloResult result) {
        this.activity = result;
    }

    @Override
    public void onResult(boolean exec, String result) {

        MessageLogger.log("okhttp response", "==" + result);
    }


}
