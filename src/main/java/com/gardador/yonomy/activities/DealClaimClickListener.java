/*
 * Click handler for a past deal row that decides what to do from the deal's flags. A deal acts
 * only when its money-transfer flag matches the claim-or-track code. The action-to-perform label
 * then chooses one of four paths: the track update dialog, a direct claim, a redirect to the
 * product screen, or the transaction error screen for a failed claim. The numbered debug logs show
 * which branch ran.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.MessageLogger;

class DealClaimClickListener implements View.OnClickListener {
    final PastDealAdapter holder;
    final PojoMyDealPastList.Datum deal;

    DealClaimClickListener(PastDealAdapter adapter, PojoMyDealPastList.Datum datum) {
        this.holder = adapter;
        this.deal = datum;
    }

    @Override
    public void onClick(View view) {
        MessageLogger.log("okhttp===","=====deal claim new==1");
        // Both getISMONEYTRANSFER and getActionToPerform have equals called on them, so a null
        // value from either throws during the click.
        if (this.deal.getISMONEYTRANSFER().equals(ContestConstants.ResultAction.CLAIM_OR_TRACK.code)) {
            MessageLogger.log("okhttp===","=====deal claim new==2");
            if (this.deal.getActionToPerform().equals(ContestConstants.DealAction.TRACK_DEAL.label)) {
                holder.activity.showTrackUpdateDialog();
                MessageLogger.log("okhttp===","=====deal claim new==3");
            } else {
                MessageLogger.log("okhttp===","=====deal claim new==4");
                // A label that matches none of the three branches below does nothing.
                if (deal.getActionToPerform().equals(ContestConstants.DealAction.DEAL_CLAIM.label)) {
                    holder.activity.claimDeal(deal.getCONTESTPOOLID(), "");
                    MessageLogger.log("okhttp===","=====deal claim new==5");
                } else if (deal.getActionToPerform().equals(ContestConstants.DealAction.DEAL_REDIRECT_AND_CLAIM.label)) {
                    MessageLogger.log("okhttp===","=====deal claim new==6");
                    // The redirect passes only the deal's contest pool id to
                    // ActivityProductDetailsForClaim.
                    Activity host = this.holder.activity;
                    host.startActivity((new Intent(this.holder.activity, ActivityProductDetailsForClaim.class
                    )).putExtra("contest_pool_id", this.deal.getCONTESTPOOLID()));
                } else if (deal.getActionToPerform().equals(ContestConstants.DealAction.FAILED_CLAIM.label)){
                    // The claim terms are stored in preferences, not sent as an extra. The error
                    // screen gets the error message, the user contest pool id and the transaction
                    // id in the intent.
                    holder.activity.prefs.setClaimTermsCondition(deal.getCLAIMTERMSCONDITION());
                    MessageLogger.log("okhttp===","=====deal claim new==7");
                    Activity host = this.holder.activity;
                    host.startActivity((new Intent(this.holder.activity, ActivityPaytmTransactionErrorr.class
                    )).putExtra("transaction_error_msg",
                            deal.getTRANSACTIONERRORMESSAGE()).putExtra("user_contest_pool_id",
                            deal.getUSERCONTESTPOOLID()).putExtra("user_contest_transaction_id",
                            deal.getUSERTRANSACTIONID()));

                }
            }
        } else {
            // A deal with any other money-transfer value only writes a log line.
            MessageLogger.log("okhttp===","=====deal claim new==8");
        }

    }
}
