/*
 * Waits for the Facebook profile to change after login and then fetches the user's data. With a
 * non-empty access token it fires two asynchronous Graph calls. One is a me request for id, name,
 * email and gender, answered by FacebookInviteCodeCallback. The other is a friends request,
 * answered by FacebookGraphCallback. An empty token instead logs in with three empty values.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;

class FacebookProfileTracker extends ProfileTracker {
    final FacebookLoginCallback2 activityRef;
    final LoginResult loginResult;

    FacebookProfileTracker(FacebookLoginCallback2 activityRef, LoginResult loginResult) {
        this.activityRef = activityRef;
        this.loginResult = loginResult;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile profile) {
        // Stopping first makes this a one-shot listener, so later profile changes do not repeat
        // the Graph calls.
        stopTracking();

        // A null new profile keeps the old profile as the current one.
        if (profile == null)
            Profile.setCurrentProfile(oldProfile);
        else
            Profile.setCurrentProfile(profile);

        if (!TextUtils.isEmpty(loginResult.getAccessToken().getToken())) {
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                    new FacebookInviteCodeCallback(this));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, first_name, last_name,"
                    + " email, gender");
            request.setParameters(parameters);
            request.executeAsync();

            new GraphRequest(
                    loginResult.getAccessToken(),
                    "/me/friends",
                    null,
                    HttpMethod.GET,
                    new FacebookGraphCallback(this)).executeAsync();
        } else
            activityRef.activity
                    .loginWithFacebookProfile("", "", "");
    }
}
