/*
 * Click handler for a past contest pool entry: when the money transfer status is "2" it stores the
 * claim terms in preferences and opens the transaction error screen, otherwise it only logs the
 * claim label text.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.MessageLogger;

class ContestPoolJoinClickListener implements View.OnClickListener {
    private final ContestPoolAdapter adapter;
    private final PojoMyDealPastList.Datum datum;

    ContestPoolJoinClickListener(ContestPoolAdapter adapter, PojoMyDealPastList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        MessageLogger.log("okhttp===", "=====deal claim new==1");

        if (datum.getISMONEYTRANSFER().equals("2")) {
            // Claim terms are stored in prefs, while the error message and both ids travel as
            // intent extras.
            adapter.activityMyContestGeneric.prefs.setClaimTermsCondition(datum.getCLAIMTERMSCONDITION());
            Intent statusIntent = new Intent(adapter.activityMyContestGeneric, ActivityPaytmTransactionErrorr.class);
            statusIntent.putExtra("transaction_error_msg", datum.getTRANSACTIONERRORMESSAGE());
            statusIntent.putExtra("user_contest_pool_id", datum.getUSERCONTESTPOOLID());
            statusIntent.putExtra("user_contest_transaction_id", datum.getUSERTRANSACTIONID());

            adapter.activityMyContestGeneric.startActivity(statusIntent);
        } else {
            MessageLogger.log("Okhttp=", "claim text==" + adapter.activityMyContestGeneric.pastClaimNewLabel.getText().toString());
        }
    }
}
