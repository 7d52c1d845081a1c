/*
 * Handles the share button in the leaderboard reward dialog, which it closes first. When sharing
 * is enabled and share text exists, it shows a loader and a Facebook share dialog quoting that
 * text. Redemption then happens in a ShareFinishRunnable, which hides the loader and redeems.
 * Otherwise it redeems the reward at once.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class ShareClickListener implements View.OnClickListener {

    final ActivityLeaderboardRewardsDetails detailsActivity;
    final Dialog dialog;

    ShareClickListener(ActivityLeaderboardRewardsDetails detailsActivity, Dialog dialog) {
        this.detailsActivity = detailsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            // toShare must be exactly "1". For example, "0" or an empty string redeems immediately
            // without sharing. A null toShare throws and is only logged, so nothing is redeemed.
            if (detailsActivity.toShare.equals("1")) {
                if (!TextUtils.isEmpty(detailsActivity.shareText)) {
                    detailsActivity.mApp.createLoader(detailsActivity);
                    detailsActivity.mApp.showLoader();
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                            .setQuote(detailsActivity.shareText)
                            .setContentUrl(Uri.parse("https://app.example/share"))
                            .build();
                    ShareDialog shareDialog = new ShareDialog(detailsActivity);
                    shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
                    // Complete the flow after a delay of 5s
                    new Handler().postDelayed(new ShareFinishRunnable(this), 5000);


                } else
                    detailsActivity.redeemReward();
            } else
                detailsActivity.redeemReward();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
