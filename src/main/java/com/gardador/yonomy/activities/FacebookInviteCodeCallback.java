/*
 * Receives the Graph API user object and hands it to the activity reached through the profile
 * tracker's activity reference; the GraphResponse argument is not read.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class FacebookInviteCodeCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookProfileTracker owner;

    FacebookInviteCodeCallback(FacebookProfileTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        this.owner.activityRef.activity.handleFacebookProfile(object);
    }
}
