/*
 * Click handler for an instant-earn contest row. It either starts a claim or only logs the current
 * claim label.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;
import com.gardador.yonomy.utils.MessageLogger;

class ShareContestClickListener implements View.OnClickListener {
    final MyContestGenericAdapter owner;
    final PojoMyContestInstantEarn.Data data;

    ShareContestClickListener(MyContestGenericAdapter adapter, PojoMyContestInstantEarn.Data data_) {
        owner=adapter;
        data=data_;
    }

    @Override
    public void onClick(View view) {
        // Only the value "2" leads to a claim. Any other value just logs the label text.
        if(data.getIsMoneyTransfer().equals("2"))
        {
            // The claim terms are saved to preferences before either claim path runs.
            owner.activity.prefs.setClaimTermsCondition(data.getcLAIMTERMSCONDITION());
            // An existing order id means a transaction was already attempted, so the error screen
            // opens with the gateway message, the pool id and the order id. Without one, a fresh
            // claim is made for the pool.
            if (!TextUtils.isEmpty(data.getOrderId())) {
                owner.activity.startActivity(new Intent(owner.activity,ActivityPaytmTransactionErrorr.class)
                        .putExtra("transaction_error_msg",data.getPaymentGatewayMessage())
                        .putExtra("user_contest_pool_id",data.getUserLuckyPoolId())
                        .putExtra("user_contest_transaction_id",data.getOrderId()));
            } else {
                owner.activity.claimLuckyPool(data.getUserLuckyPoolId());
            }
        }
        else {
            MessageLogger.log("Okhttp=","claim text=="+owner.activity.pastInstantClaimLabel.getText().toString());
        }
    }
}
