/*
 * Reacts to Facebook login results for the settings screen. Success toggles Facebook sync and
 * tracks the profile when none is loaded yet. Cancel and error either prompt for permissions when
 * an action was pending or turn the sync switch off with a snackbar. Every failure path leaves
 * facebookSynced equal to the now-unchecked switch, that is false.
 */
package com.gardador.yonomy.activities;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final ActivitySettings settings;
    /**
     * Created only on a success with no current profile and never cleared, so a later success also
     * restarts this earlier tracker.
     */
    ProfileTracker profileTracker;

    FacebookLoginCallback(ActivitySettings activity) {
        this.settings = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        if (Profile.getCurrentProfile() == null) {
            profileTracker = new ProfileChangeTracker(this);
        } else {
            Profile.setCurrentProfile(Profile.getCurrentProfile());
        }

        // The toggle runs before tracking starts, whether or not a profile was present.
        settings.onFacebookToggle();

        if (profileTracker != null) {
            profileTracker.startTracking();
        }
    }

    @Override
    public void onCancel() {
        if (settings.pendingAction != ActivitySettings.PendingAction.NONE) {
            showGrantPermissionPrompt();
            settings.pendingAction = ActivitySettings.PendingAction.NONE;
        } else {
            settings.facebookSwitch.setChecked(false);
            settings.facebookSynced = settings.facebookSwitch.isChecked();
            AppUtils.showSnackbar(settings.settingsLayout, settings.getString(R.string.msg_something_wrong));
        }
    }

    @Override
    public void onError(FacebookException error) {
        // Permission prompting needs both a pending action and an authorization error; other
        // errors fall to the generic snackbar.
        if (settings.pendingAction != ActivitySettings.PendingAction.NONE
                && error instanceof FacebookAuthorizationException) {
            showGrantPermissionPrompt();
            settings.pendingAction = ActivitySettings.PendingAction.NONE;
        } else {
            settings.facebookSwitch.setChecked(false);
            settings.facebookSynced = settings.facebookSwitch.isChecked();
            AppUtils.showSnackbar(settings.settingsLayout, settings.getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Shows the permission alert, unchecks the switch and copies its state into facebookSynced;
     * callers reset pendingAction afterwards.
     */
    private void showGrantPermissionPrompt() {
        AppUtils.showAlertDialog(settings, settings.getString(R.string.facebook_grant_permission));
        settings.facebookSwitch.setChecked(false);
        settings.facebookSynced = settings.facebookSwitch.isChecked();
    }
}
