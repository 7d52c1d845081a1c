/*
 * Finishes the claim's product-details activity whenever its broadcast arrives.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the product screen of a claim on "clear_back_stack_product_information_screen".
 */
class ClaimReceiver extends BroadcastReceiver {
    final ActivityProductDetailsForClaim claim;

    ClaimReceiver(ActivityProductDetailsForClaim claim) {
        this.claim = claim;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored; receiving it is enough to close the screen.
        claim.finish();
    }
}
