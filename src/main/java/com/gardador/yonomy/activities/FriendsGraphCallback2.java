/*
 * Receives the Facebook Graph friends response and passes its JSON object to the app controller
 * reached through the owning profile tracker; a response without a JSON object is ignored.
 */
package com.gardador.yonomy.activities;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.gardador.yonomy.utils.MessageLogger;

class FriendsGraphCallback2 implements GraphRequest.Callback {

    final FacebookProfileTracker3 owner;

    FriendsGraphCallback2(FacebookProfileTracker3 owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response != null && response.getJSONObject() != null) {
            MessageLogger.log("okhttp===", "====parse friends 15");
            owner.owner.appController.handleFriendsResponse(response.getJSONObject());
        }
    }
}
