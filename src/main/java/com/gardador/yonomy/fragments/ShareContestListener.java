/*
 * Click handler for a contest card's share action. It stores the row's details view and card data
 * on the owning fragment and app controller. It then builds a share message from the card name,
 * category title, referral code and a link ending in the card id. It shares an image of the
 * details view with that text. Without write-storage permission it only requests the permission,
 * and the prepared text and view stay on the fragment and controller.
 */
package com.gardador.yonomy.fragments;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.session.AppPreferences;
import app.ui.ViewHolder;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.pojo.ContestCard;
import com.gardador.yonomy.utils.AppUtils;

class ShareContestListener implements View.OnClickListener
{
    final ContestCard card;
    final ContestCardsAdapter adapter;
    final ViewHolder row;

    ShareContestListener(ContestCardsAdapter adapter, ViewHolder row, ContestCard card)
    {
        this.adapter = adapter;
        this.row = row;
        this.card = card;
    }

    @Override
    public void onClick(View v)
    {
        // The details view is kept on the fragment and as the controller's loaderView; contentView
        // is the view passed to the share call below.
        adapter.fragment.contentView = row.findViewById(R.id.linear_contest_details_container);

        adapter.fragment.appController.loaderView = adapter.fragment.contentView;

        adapter.fragment.appController.popupText = card.getCardName();
        adapter.fragment.selectedTabId = card.getCardID();
        new ActivityEarnRupeeHomePage().shareCategoryPending = false;
        // The link ends in the card id. It is kept in selectedChannelId and appended to the share
        // text.
        adapter.fragment.selectedChannelId = "http://quizplay.example/deeplink/contestlistbytemplate/" + card.getCardID();

        // For example, card "Daily Quiz" in category "Sports" gives "Daily Quiz (Sports)",
        // including the quote marks.
        String text = "\"" +card.getCardName() + " (" + adapter.fragment.selectedCategoryTitle + ")\"";

        adapter.fragment.appController.shareText = "LIVE NOW !\nJOIN " + text + " contest to Earn real Cash on QUIZPLAY" + "\n-  Easy Quiz-based #Non-Stop Earnings for ALL\n-  Install & Sign-up with my referral code " + new AppPreferences(adapter.fragment.getActivity()).getReferralCampaignCode() + " (if not yet registered)\n-  Let's Earn together !\n\nJoin here: " + adapter.fragment.selectedChannelId;

        // Permission is checked at click time. This branch only asks for it, so once it is granted
        // the user has to tap again to share.
        if (ContextCompat.checkSelfPermission(adapter.fragment.getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            AppUtils.requestWriteStorage(adapter.fragment.getActivity(), adapter.fragment.getResources().getString(R.string.permission_externalstorage_permission_share));
        }
        else
        {
            AppUtils.logDetailedEvent(adapter.fragment.getActivity(), "Card Shared", "", card.getCardName(), "", "", "", "", "", "");
            AppUtils.shareViewImageWithText(adapter.fragment.getActivity(), adapter.fragment.contentView, adapter.fragment.selectedTabId, adapter.fragment.appController.shareText);
        }
    }
}
