/*
 * Prepares and shares a deal contest card when its share control is clicked. It stores the row's
 * root view, a request type, the contest id, a deep link built from the activity's cardId and the
 * share message as fields on the owning activity. The share call reads them back from those
 * fields. With storage permission already granted it shares at once; otherwise it only requests
 * the permission and shows an explanatory string.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.gardador.yonomy.R;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoDealContests;
import com.gardador.yonomy.utils.AppUtils;

class DealContestShareClickListener implements View.OnClickListener {

    final DealContestsAdapter owner;
    final ViewHolder viewHolder;
    final PojoDealContests.Data contestData;

    DealContestShareClickListener(DealContestsAdapter owner, ViewHolder viewHolder, PojoDealContests.Data contestData) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.contestData = contestData;
    }

    @Override
    public void onClick(View v) {
        owner.activity.permissionView = viewHolder.getRootView();
        owner.activity.permissionRequestType = 2;
        owner.activity.shareTarget = contestData.getCONTEST_ID();
        owner.activity.lastCardId = "http://earnapp.example/deeplink/cld/" + owner.activity.cardId;
        // The card name is quoted, with the request tag in brackets. For example, cardName "Mega"
        // and requestTag "Daily" give "Mega (Daily)" inside double quotes.
        String cardName = "\"" + owner.activity.cardName + " (" + owner.activity.requestTag + ")\"";
        // The message embeds the user's referral campaign code from settings and ends with the
        // deep link stored in lastCardId just above.
        owner.activity.shareText = "JOIN " + cardName + " Bid Contest to Earn real Cash on EARNAPP\n" +
                "-  Easy #Non-Stop Earnings for ALL\n" +
                "-  Install & Sign-up with my referral code " + owner.activity.settings.getReferralCampaignCode() + " (if not yet registered)\n" +
                "-  Let's Earn together !\n" +
                "\n" +
                "Join here: " + owner.activity.lastCardId;
        // Sharing the card image needs storage access
        if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            AppUtils.requestWriteStorage(owner.activity,
                    owner.activity.getResources().getString(R.string.permission_externalstorage_permission_share));
        } else {
            // The row's root view is shared as an image, together with the contest id and the
            // message text.
            AppUtils.shareViewImageWithText(owner.activity, owner.activity.permissionView, owner.activity.shareTarget, owner.activity.shareText);
        }
    }
}
