/*
 * Profile tracker started after a Facebook login result. On a profile change it stops tracking and
 * sets the current profile. It then uses the login's access token to request the user's own fields
 * and friends list asynchronously, each answered by its own callback. With an empty token it saves
 * empty profile values through the callback's activity instead.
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

class FacebookProfileTracker2 extends ProfileTracker {
    final LoginResult loginResult;
    final FacebookLoginCallback3 callback;

    FacebookProfileTracker2(FacebookLoginCallback3 callback, LoginResult loginResult) {
        this.callback = callback;
        this.loginResult = loginResult;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        // Tracking stops first, so this handler runs for a single profile change only.
        this.stopTracking();
        Log.e("okhttp==", "===facebook login==1");
        // When the new profile is null, the old profile is set back as current instead.
        if(currentProfile == null) {
            Log.e("okhttp==", "===facebook login==2");
            Profile.setCurrentProfile(oldProfile);
        } else {
            Log.e("okhttp==", "===facebook login==3");
            Profile.setCurrentProfile(currentProfile);
        }

        String token = this.loginResult.getAccessToken().getToken();
        Log.e("okhttp==", "===facebook login==4");
        if(!TextUtils.isEmpty(token)) {
            Log.e("okhttp==", "===facebook login==5");
            // The me request asks only for the listed fields and is answered by
            // FacebookGraphCallback2; the friends request that follows uses the same token with
            // FacebookFriendsCallback, and neither blocks this call.
            GraphRequest meRequest = GraphRequest.newMeRequest(this.loginResult.getAccessToken(), new FacebookGraphCallback2(this));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id, first_name, last_name, email, gender");
            meRequest.setParameters(parameters);
            meRequest.executeAsync();
            Log.e("okhttp==", "===facebook login==7");
            (new GraphRequest(this.loginResult.getAccessToken(), "/me/friends", null, HttpMethod.GET, new FacebookFriendsCallback(this))).executeAsync();
        } else {
            Log.e("okhttp==", "===facebook login==9");
            this.callback.activity.saveFacebookProfile("", "", "");
        }
    }
}
