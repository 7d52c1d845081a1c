/*
 * Click handler for a contest row's share button. It stores the share view, contest id, deep link
 * and message text on the contests activity. It then either asks for write-storage permission or
 * logs the event and shares an image of the row with the text. All share fields are written before
 * the permission check, so they stay on the activity when a permission request comes first.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import app.ui.ViewHolder;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;

class ContestShareClickListener implements View.OnClickListener {
    final ContestsAdapter owner;
    final ViewHolder sharer;
    final PojoContestsList.Datum.CONTEST contest;

    ContestShareClickListener(ContestsAdapter adapter, ViewHolder holder, PojoContestsList.Datum.CONTEST sharedContest) {
        owner = adapter;
        sharer = holder;
        contest = sharedContest;
    }

    @Override
    public void onClick(View view) {
        owner.contests.shareView = sharer.getRootView();
        // Stored as is for the activity to read. The value is not interpreted here.
        owner.contests.shareAction = 2;
        owner.contests.shareContestId = contest.getCONTESTID();
        // The contest's COST value is stored in the template-name field and later logged as such.
        owner.contests.shareTemplateName = contest.getCOST();
        // With a selected template, the link ends in "cardId,templateId", for example 12 and 7
        // give ".../12,7". Without one, it ends in the card id alone.
        if (!TextUtils.isEmpty(owner.contests.selectedTemplateId)) {
            owner.contests.shareMessage = "http://links.example/deeplink/contestlistbytemplate/" + owner.contests.cardId + "," + owner.contests.selectedTemplateId;
        } else {
            owner.contests.shareMessage = "http://links.example/deeplink/contestlistbytemplate/" + owner.contests.cardId;
        }
        // Wraps the card name and share URL in quotes, for example "Name (url)", for insertion
        // into the message.
        String templateText = "\"" + owner.contests.cardName + " (" + owner.contests.shareUrl + ")\"";
        owner.contests.shareText = "LIVE NOW !\nJOIN " + templateText + " contest to Earn real Cash on YONOMY\n-  Easy Quiz-based #Non-Stop Earnings for ALL\n-  Install & Sign-up with my referral code " + owner.contests.preferences.getReferralCode() + " (if not yet registered)" + "\n-  Let's Earn together !" + "\n\nJoin here: " + owner.contests.shareMessage;
        // Without the permission nothing is shared or logged on this click. The rationale string
        // from resources is passed to the request.
        if (ContextCompat.checkSelfPermission(owner.contests, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AppUtils.requestWriteStorage(owner.contests, owner.contests.getResources().getString(R.string.permission_externalstorage_permission_share));
        } else {
            AppUtils.logDetailedEvent(owner.contests, "Contest Shared", "", "", owner.contests.templateName, owner.contests.shareTemplateName, "", "", "", "");
            AppUtils.shareViewImageWithText(owner.contests, owner.contests.shareView, owner.contests.shareContestId, owner.contests.shareText);
        }
    }
}
