/*
 * Opens the bonus transaction details screen when a row is tapped. The adapter builds one listener
 * per row with that row's transaction, and the listener reaches the hosting activity through the
 * adapter.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoBonusTransaction;

class BonusTransactionClickListener implements View.OnClickListener {
    final BonusTransactionAdapter owner;
    final PojoBonusTransaction.YupeeTransaction transaction;

    BonusTransactionClickListener(BonusTransactionAdapter bonusTransactionAdapter, PojoBonusTransaction.YupeeTransaction yupeeTransaction) {
        this.owner = bonusTransactionAdapter;
        transaction = yupeeTransaction;
    }

    @Override
    public void onClick(View v) {
        // Navigation happens only when the details flag is the string "1" and the bonus identifier
        // is non-empty. Otherwise the tap does nothing. The extras are the identifier as b_type,
        // the activity's yupeeType as y_type, and the bonus name.
        if (transaction.getHasYupeeDetails().equals("1")) {
            if (!TextUtils.isEmpty(transaction.getBonusIdentifier())) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityBonusTransactionDetails.class).
                        putExtra("b_type", transaction.getBonusIdentifier()).putExtra("y_type", owner.activity.yupeeType)
                        .putExtra("name", transaction.getBonusName()));
            }
        }
    }
}
