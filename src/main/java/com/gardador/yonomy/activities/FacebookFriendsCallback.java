/*
 * Completes a Graph API friends request and passes the reply's JSON to the OTP login activity,
 * reached through the profile tracker and its callback.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Receives the user's Facebook friends and hands their ids to ActivityLoginWithOtp.
 */
class FacebookFriendsCallback implements GraphRequest.Callback {
    final FacebookProfileTracker2 owner;

    FacebookFriendsCallback(FacebookProfileTracker2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // When the response or its JSON body is null, nothing is parsed.
        if (response != null && response.getJSONObject() != null) {
            owner.callback.activity.parseSocialIds(response.getJSONObject());
        }
    }
}
