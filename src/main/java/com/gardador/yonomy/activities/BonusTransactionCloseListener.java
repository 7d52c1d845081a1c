/*
 * Click listener that closes the bonus transaction screen by finishing the activity it was given.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class BonusTransactionCloseListener implements View.OnClickListener {
    private final BonusTransactionActivity activity;

    BonusTransactionCloseListener(BonusTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
