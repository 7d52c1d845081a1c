/*
 * Completes a Graph me request by handing the returned JSON object to handleGraphResponse on the
 * activity reached through holder.callback. The GraphResponse argument is not read.
 */
package com.gardador.yonomy.activities;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Passes the Graph response object to ActivityLoginWithOtp through the holder's login callback.
 */
class FacebookGraphCallback2 implements GraphRequest.GraphJSONObjectCallback {
    final FacebookProfileTracker2 holder;

    FacebookGraphCallback2(FacebookProfileTracker2 holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Logs a fixed marker at error level each time a Graph reply arrives.
        Log.e("okhttp==", "===facebook login==6");
        this.holder.callback.activity.handleGraphResponse(object);
    }
}
