/*
 * Click handler for a reward claim dialog: it closes the dialog, then either opens a share dialog
 * with the reward's share text and schedules a refresh, or redeems the reward directly.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class ClaimDialogRedeemListener implements View.OnClickListener {
    final ActivityLeaderboardRewardsDetails details;
    private final Dialog dialog;

    ClaimDialogRedeemListener(ActivityLeaderboardRewardsDetails details, Dialog dialog) {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            // Sharing happens only when toShare is "1" and the share text is non-empty; every
            // other combination falls through to redeemReward.
            if (details.toShare.equals("1")) {
                if (!TextUtils.isEmpty(details.shareText)) {
                    details.mApp.createLoader(details);
                    details.mApp.showLoader();
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setQuote(details.shareText)
                            .setContentUrl(Uri
                                    .parse("https://app.example/share"))
                            .build();
                    new ShareDialog(details).show(content, ShareDialog.Mode.AUTOMATIC);
                    // RefreshRunnable, given this listener, runs 5000 ms later on the current
                    // thread's looper, and the loader shown above is not hidden in this method.
                    new Handler().postDelayed(new RefreshRunnable(this), 5000);
                } else {
                    details.redeemReward();
                }
            } else {
                details.redeemReward();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
