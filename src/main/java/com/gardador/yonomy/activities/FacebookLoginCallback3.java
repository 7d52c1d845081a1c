/*
 * Facebook login callback for the OTP login screen. Success resets the activity's state and starts
 * a profile tracker with the login result. Cancel and error both hide the transparent overlay.
 * Cancel shows the grant-permission alert and resets state to NONE when the state was not already
 * NONE; errors do this only for an authorization exception.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class FacebookLoginCallback3 implements FacebookCallback<LoginResult> {
    final ActivityLoginWithOtp activity;

    FacebookLoginCallback3(ActivityLoginWithOtp activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        activity.resetState();
        new FacebookProfileTracker2(this, loginResult).startTracking();
    }

    @Override
    public void onCancel() {
        activity.transparentFrame.setVisibility(View.GONE);
        // When the state is already NONE, cancelling only hides the overlay and no alert appears.
        if (activity.state != ActivityLoginWithOtp.LoginState.NONE) {
            showGrantPermissionMessage();
            activity.state = ActivityLoginWithOtp.LoginState.NONE;
        }
    }

    @Override
    public void onError(FacebookException error) {
        activity.transparentFrame.setVisibility(View.GONE);
        if (activity.state != ActivityLoginWithOtp.LoginState.NONE) {
            // Other Facebook errors hide the overlay but leave the state unchanged and show no
            // message.
            if (error instanceof FacebookAuthorizationException) {
                showGrantPermissionMessage();
                activity.state = ActivityLoginWithOtp.LoginState.NONE;
            }
        }
    }

    private void showGrantPermissionMessage() {
        AppUtils.showAlertDialog(activity, activity.getString(R.string.facebook_grant_permission));
    }
}
