/*
 * Click handler for the claim action on a past-contest row. When the contest's money-transfer
 * status is 2, it saves the claim terms to preferences and opens the transaction error screen with
 * the error message, pool id and transaction id; any other status only logs the claim button text.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.MessageLogger;

class ClaimTransactionClickListener implements View.OnClickListener {
    final PastContestAdapter host;
    final PojoMyActivePools.Contest contest;

    ClaimTransactionClickListener(PastContestAdapter host, PojoMyActivePools.Contest contest) {
        this.host = host;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // Only status 2 leads to a screen, so every other value gives the user no visible
        // response.
        if (contest.getISMONEYTRANSFER() == 2) {
            host.owner.prefs.setClaimTermsCondition(contest.getClaimTermsCondition());
            host.owner.startActivity(new Intent(host.owner, ActivityPaytmTransactionErrorr.class)
                    .putExtra("transaction_error_msg", contest.getTransactionErrorMessage())
                    .putExtra("user_contest_pool_id", contest.getUserContestPoolId())
                    .putExtra("user_contest_transaction_id", contest.getUserTransactionId()));
        } else {
            MessageLogger.log("Okhttp=", "claim text==" + host.owner.claimButtonText.getText().toString());
        }
    }
}
