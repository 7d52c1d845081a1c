/*
 * Share button handler on ActivityContestInviteFriends for one messaging app. If that app's
 * package is installed, it logs an invite event tagged with the screen's click source and shares a
 * fixed invite link through the package named in string resources. Otherwise it shows a
 * not-installed snackbar on the screen's layout.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;

class WhatsAppInviteClickListener2 implements android.view.View.OnClickListener
{
    final ActivityContestInviteFriends activity;

    WhatsAppInviteClickListener2(ActivityContestInviteFriends inviteFriends)
    {
        super();
        activity = inviteFriends;
    }

    @Override
    public void onClick(View view)
    {
        if (PackageChecker.isPackageInstalled(activity, "com.whatsapp"))
        {
            ActivityContestInviteFriends.logInviteEvent(activity, "Invite Friend to Contest", activity.clickFrom, "Whatsapp");
            activity.shareToApp(activity.context.getResources().getString(R.string.packageWhatsapp), "https://invite.example/contest");
        } else
        {
            AppUtils.showSnackbar(activity.relativeLayout, activity.getString(R.string.text_app_not_installed));
        }
    }
}
