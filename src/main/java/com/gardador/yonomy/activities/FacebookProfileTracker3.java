/*
 * Waits for the Facebook profile to change after login, then fetches the user's details. On the
 * first change it stops tracking and sets the current profile. If the login's access token string
 * is non-empty, it starts two asynchronous Graph requests, each with its own callback: one for id,
 * names, email and gender, and one for /me/friends. An empty token calls onSocialLogin with three
 * empty strings instead.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.utils.MessageLogger;

class FacebookProfileTracker3 extends ProfileTracker {
    final FacebookLoginCallback4 owner;
    final LoginResult result;

    FacebookProfileTracker3(FacebookLoginCallback4 callback4,
                                   LoginResult loginResult){
        owner = callback4;
        result = loginResult;
    }
    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        MessageLogger.log("okhttp===","====parse friends 5");
        // Tracking stops at once, so this handler runs for a single profile change.
        stopTracking();
        if (currentProfile == null) {
            MessageLogger.log("okhttp===","====parse friends 6");
            // A null new profile puts the previous one back, so the current profile is not cleared
            // here.
            Profile.setCurrentProfile(oldProfile);
        } else {
            MessageLogger.log("okhttp===","====parse friends 7");
            Profile.setCurrentProfile(currentProfile);
        }
        MessageLogger.log("okhttp===","====parse friends 8");
        String permissionNeeded = result.getAccessToken().getToken();

        MessageLogger.log("okhttp===","====parse friends 9");
        if (!TextUtils.isEmpty(permissionNeeded)) {
            MessageLogger.log("okhttp===","====parse friends 10");
            final GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(),
                    new FriendsGraphCallback(this));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, first_name, last_name, email, gender");
            request.setParameters(parameters);
            request.executeAsync();
            // The two requests run independently and may complete in either order; neither waits
            // for the other.
            GraphRequest allFriendRequest =
                    new GraphRequest(result.getAccessToken(), "/me/friends",
                            null, HttpMethod.GET, new FriendsGraphCallback2(this));
            allFriendRequest.executeAsync();

        } else {
            MessageLogger.log("okhttp===","====parse friends 11");
            owner.options.onSocialLogin("", "", "");

        }
    }
}
