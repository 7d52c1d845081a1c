/*
 * Completes a Graph API friends request and passes the reply's JSON to the login activity, reached
 * through the tracker's login flow.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Receives the user's Facebook friends and hands their ids to ActivityLogin.
 */
class FacebookFriendsRequestCallback implements GraphRequest.Callback {
    final FacebookProfileTracker4 owner;

    FacebookFriendsRequestCallback(FacebookProfileTracker4 owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Ids are stored only when both the response and its JSON body are present.
        if (response != null && response.getJSONObject() != null) {
            owner.loginFlow.loginActivity.storeFacebookFriendIds(response.getJSONObject());
        }
    }
}
