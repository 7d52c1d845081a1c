/*
 * Gathers the user's details once the Facebook SDK reports the profile after a login. On the first
 * change it stops tracking, so it runs once. It then sets the current profile to the new one, or
 * back to the old one when the new one is null. With a non-empty access token, it sends two
 * asynchronous Graph requests, whose callbacks hold this tracker: one for the user's own fields
 * and one for /me/friends. With an empty token, it logs in through the activity using three empty
 * strings.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;

class FacebookProfileTracker4 extends ProfileTracker {

    final FacebookLoginCallback6 loginFlow;
    final LoginResult loginResult;

    FacebookProfileTracker4(FacebookLoginCallback6 loginFlow, LoginResult loginResult) {
        this.loginFlow = loginFlow;
        this.loginResult = loginResult;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        stopTracking();
        Log.e("okhttp==", "===facebook login==1");
        if (currentProfile == null) {
            Log.e("okhttp==", "===facebook login==2");
            // A null current profile restores the old one instead of leaving the SDK without a
            // profile.
            Profile.setCurrentProfile(oldProfile);
        } else {
            Log.e("okhttp==", "===facebook login==3");
            Profile.setCurrentProfile(currentProfile);
        }

        String fbAccessToken = loginResult.getAccessToken().getToken();

        Log.e("okhttp==", "===facebook login==4");
        if (!TextUtils.isEmpty(fbAccessToken)) {

            Log.e("okhttp==", "===facebook login==5");
            GraphRequest graphRequest = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(), new FacebookLoginCallback5(this));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, first_name, last_name, email, gender");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
            Log.e("okhttp==", "===facebook login==7");
            new GraphRequest(loginResult.getAccessToken(), "/me/friends", null, HttpMethod.GET, new FacebookFriendsRequestCallback(this)).
                    executeAsync();

        } else {
            Log.e("okhttp==", "===facebook login==9");
            loginFlow.loginActivity.loginWithFacebookProfile("", "", "");
        }
    }
}
