/*
 * Receives the Facebook login outcome for the sign-up options screen. Success clears the pending
 * action and starts a profile tracker with the login result. A cancel, or an authorization error,
 * while an action is pending shows the grant-permission dialog and clears the pending action.
 * Otherwise a generic error snackbar appears.
 */
package com.gardador.yonomy.activities;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class FacebookLoginCallback4 implements FacebookCallback<LoginResult> {

    final ActivitySignUpOptions options;

    FacebookLoginCallback4(ActivitySignUpOptions options) {
        this.options = options;
    }

    @Override
    public void onSuccess(LoginResult result) {
        MessageLogger.log("okhttp===", "===on success==");
        options.resetPendingAction();
        new FacebookProfileTracker3(this, result).startTracking();

    }

    @Override
    public void onCancel() {
        MessageLogger.log("okhttp===", "===on cancle==");
        // Only a cancel during a pending action shows the permission dialog; the action is then
        // reset, so a later cancel shows the generic error.
        if (options.pendingAction != ActivitySignUpOptions.PendingAction.NONE) {
            showGrantPermission();
            options.pendingAction = ActivitySignUpOptions.PendingAction.NONE;
        } else {
            AppUtils.showSnackbar(options.mainLayout, options.getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onError(FacebookException exception) {
        // Both conditions must hold: any other exception type, or no pending action, falls through
        // to the generic snackbar.
        if ((options.pendingAction != ActivitySignUpOptions.PendingAction.NONE)
                && (exception instanceof FacebookAuthorizationException)) {
            showGrantPermission();
            options.pendingAction = ActivitySignUpOptions.PendingAction.NONE;
        } else {
            AppUtils.showSnackbar(options.mainLayout, options.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * This method shows a dialog when user decline Facebook permission.
     */
    private void showGrantPermission() {
        AppUtils.showAlertDialog(options, options.getString(R.string.facebook_grant_permission));
    }
}
