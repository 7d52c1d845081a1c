/*
 * Handles a click that shares the contest invite through the Facebook app. If the app is not
 * installed, it shows a snackbar and does nothing else. Otherwise it logs an invite event tagged
 * "Facebook" and shares a fixed invite link to the package named in resources.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;

class FacebookInviteClickListener implements View.OnClickListener {

    final ActivityContestInviteFriends activity;

    FacebookInviteClickListener(ActivityContestInviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!PackageChecker.isPackageInstalled(activity, "com.facebook.katana")) {
            AppUtils.showSnackbar(activity.relativeLayout, activity.getString(R.string.text_app_not_installed));

        } else {
            // The event is logged only when the app is installed, just before the share.
            ActivityContestInviteFriends.logInviteEvent(activity,
                    "Invite Friend to Contest",
                    activity.clickFrom,
                    "Facebook"
            );

            activity.shareToApp(activity.context.getResources().getString(R.string.packageFacebook), "https://invite.example/contest");
        }
    }
}
