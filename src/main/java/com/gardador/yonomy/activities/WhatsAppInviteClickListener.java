/*
 * Click handler on the contest invite screen that, when the target app's package is installed,
 * logs an invite event and shares through it, and otherwise shows a not-installed snackbar.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.util.PackageChecker;
import com.gardador.yonomy.utils.AppUtils;

 class WhatsAppInviteClickListener implements View.OnClickListener {

    final ActivityContestInviteFriendsMyDeal deal;

    WhatsAppInviteClickListener(ActivityContestInviteFriendsMyDeal deal){
        this.deal = deal;
    }

    @Override
    public void onClick(View v) {
        // The install check uses a literal package name while the share target comes from the
        // packageWhatsapp string resource, so the two must name the same app.
        if (PackageChecker.isPackageInstalled(deal, "com.whatsapp")) {
            ActivityContestInviteFriendsMyDeal.logInviteEvent(deal, "Invite Friend to Contest", deal.clickFrom, "Whatsapp");
            deal.shareToApp(deal.context.getResources().getString(R.string.packageWhatsapp), "https://link.example/invite");
        } else {
            AppUtils.showSnackbar(deal.rootLayout, deal.getString(R.string.text_app_not_installed));
        }
    }
}
