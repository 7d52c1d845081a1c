/*
 * Handles a click that shares the invite to Facebook when that app's package is installed, logging
 * an invite event first. Otherwise it shows a snackbar saying the app is not installed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;

class InviteFriendsFacebookClickListener implements View.OnClickListener {
  final ActivityContestInviteFriendsMyDeal activity;

  InviteFriendsFacebookClickListener(ActivityContestInviteFriendsMyDeal activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // The check looks for the Facebook app's package name, so only the installed native app
    // counts.
    if (PackageChecker.isPackageInstalled(activity, "com.facebook.katana")) {
      ActivityContestInviteFriendsMyDeal.logInviteEvent(activity, "Invite Friend to Contest",
          activity.clickFrom, "Facebook");
      activity.shareToApp(activity.context.getResources().getString(R.string.packageFacebook),
          "https://goo.gl/mb7zmQ");
    } else {
      AppUtils.showSnackbar(activity.rootLayout,
          activity.getString(R.string.text_app_not_installed));
    }
  }
}
