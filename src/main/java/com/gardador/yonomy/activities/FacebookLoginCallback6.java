/*
 * Receives the Facebook login outcome for the login activity. A success resets the login state and
 * starts a profile tracker built from this callback and the login result. Cancel and error both
 * hide the transparent overlay, then either show the grant-permission alert and reset the state to
 * NONE, or show a generic snackbar.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class FacebookLoginCallback6 implements FacebookCallback<LoginResult> {

    final ActivityLogin loginActivity;

    FacebookLoginCallback6(ActivityLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        loginActivity.resetLoginState();
        new FacebookProfileTracker4(this, loginResult).startTracking();
    }

    @Override
    public void onCancel() {
        loginActivity.transparentOverlay.setVisibility(View.GONE);
        // Any state other than NONE leads to the permission alert. Resetting to NONE afterwards
        // means a second cancel shows the snackbar instead of the alert again.
        if (loginActivity.state != ActivityLogin.LoginState.NONE) {
            // Extra permission needed, show permission dialog
            showPermissionPrompt();
            loginActivity.state = ActivityLogin.LoginState.NONE;
        } else
            AppUtils.showSnackbar(loginActivity.loginLayout, loginActivity.getString(R.string.msg_something_wrong));
    }

    @Override
    public void onError(FacebookException error) {
        loginActivity.transparentOverlay.setVisibility(View.GONE);
        // An error needs both a non-NONE state and a FacebookAuthorizationException to reach the
        // alert; any other FacebookException, in any state, shows the snackbar.
        if (loginActivity.state != ActivityLogin.LoginState.NONE && (error instanceof FacebookAuthorizationException)) {
            // Extra permission needed, show permission dialog
            showPermissionPrompt();
            loginActivity.state = ActivityLogin.LoginState.NONE;
        } else
            AppUtils.showSnackbar(loginActivity.loginLayout, loginActivity.getString(R.string.msg_something_wrong));
    }

    private void showPermissionPrompt() {
        AppUtils.showAlertDialog(loginActivity, loginActivity.getString(R.string.facebook_grant_permission));
    }
}
