package com.gardador.yonomy.temproryintro;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

import org.json.JSONObject;

/**
 * Facebook login of the intro: once the profile is known, reads the user's details and friends,
 * and goes on with the social login.
 */
class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final IntroductionActivity activity;

    FacebookLoginCallback(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final LoginResult loginResult) {
        activity.resetState();
        new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                stopTracking();
                Profile.setCurrentProfile(currentProfile == null ? oldProfile : currentProfile);
                GraphRequest meRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        activity.extractFacebookProfile(object);
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email, gender");
                meRequest.setParameters(parameters);
                meRequest.executeAsync();
                new GraphRequest(loginResult.getAccessToken(), "/me/friends", null, HttpMethod.GET, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        if (response != null && response.getJSONObject() != null) {
                            activity.parseFriendIds(response.getJSONObject());
                        }
                    }
                }).executeAsync();
            }
        }.startTracking();
    }

    @Override
    public void onCancel() {
        activity.setLoginClickable(true);
    }

    @Override
    public void onError(FacebookException error) {
        activity.setLoginClickable(true);
        AppUtils.showSnackbar(activity.nextButton, activity.getString(R.string.msg_something_wrong));
    }
}
