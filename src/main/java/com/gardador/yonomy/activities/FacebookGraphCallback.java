/*
 * Receives a Graph API response and passes its JSON object to the activity reached through the
 * profile tracker's activityRef. Responses that are null or carry no JSON object are ignored
 * without any message.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class FacebookGraphCallback implements GraphRequest.Callback {
    final FacebookProfileTracker owner;

    FacebookGraphCallback(FacebookProfileTracker facebookProfileTracker) {
        this.owner = facebookProfileTracker;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (!(response == null || response.getJSONObject() == null)) {
            this.owner.activityRef.activity.handleFacebookProfile(response.getJSONObject());
        }
    }
}
