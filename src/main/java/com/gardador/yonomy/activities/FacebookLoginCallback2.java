/*
 * Receives the Facebook login outcome for the invite code screen. A successful login resets the
 * activity's state and starts a FacebookProfileTracker, which carries on once the profile changes.
 * Cancel and error both check the activity's state field. When an action is pending, they show the
 * grant-permission alert and reset state to NONE; otherwise they show a generic snackbar.
 */
package com.gardador.yonomy.activities;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class FacebookLoginCallback2 implements FacebookCallback<LoginResult> {
    final ActivityInviteCode activity;

    FacebookLoginCallback2(ActivityInviteCode activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        activity.resetState();
        new FacebookProfileTracker(this, loginResult)
                .startTracking();
    }

    @Override
    public void onCancel() {
        if (activity.state != ActivityInviteCode.ActionState.NONE) {
            showPermissionError();
            activity.state = ActivityInviteCode.ActionState.NONE;
        } else
            AppUtils.showSnackbar(activity.mainLayout, activity.getString(R.string.msg_something_wrong));
    }

    @Override
    public void onError(FacebookException exception) {
        // An error counts as a permission refusal only when it is a
        // FacebookAuthorizationException; other errors get the generic snackbar even with an
        // action pending.
        if (activity.state != ActivityInviteCode.ActionState.NONE && exception instanceof FacebookAuthorizationException) {
            showPermissionError();
            activity.state = ActivityInviteCode.ActionState.NONE;
        } else
            AppUtils.showSnackbar(activity.mainLayout, activity.getString(R.string.msg_something_wrong));
    }

    private void showPermissionError() {
        AppUtils.showAlertDialog(activity, activity.getString(R.string.facebook_grant_permission));
    }
}
