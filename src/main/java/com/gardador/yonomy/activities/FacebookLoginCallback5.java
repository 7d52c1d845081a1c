/*
 * Receives the Graph API profile JSON after a Facebook login and passes it to the login activity's
 * readFacebookProfile, which it reaches through the profile tracker and its login flow.
 */
package com.gardador.yonomy.activities;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class FacebookLoginCallback5 implements GraphRequest.GraphJSONObjectCallback{
    final FacebookProfileTracker4 tracker;
    @Override
    public void onCompleted(JSONObject profileJson, GraphResponse response) {

        Log.e("okhttp==","===facebook login==6");
        tracker.loginFlow.loginActivity.readFacebookProfile(profileJson);

    }

    FacebookLoginCallback5(FacebookProfileTracker4 tracker) {
        this.tracker = tracker;
    }
}
