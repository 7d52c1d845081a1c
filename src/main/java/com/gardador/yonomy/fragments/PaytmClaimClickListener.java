/*
 * Logs a claim event for a failed buy transaction from the rupee dashboard, then starts the
 * transaction error claim activity from the rupee details fragment.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPaytmTransactionErrorrClaim;
import com.gardador.yonomy.utils.AppUtils;

class PaytmClaimClickListener implements View.OnClickListener {

    final RupeeDetailsFragment fragment;

    PaytmClaimClickListener(RupeeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Logging comes first, so the event is recorded even if starting the activity then throws.
        AppUtils.logEvent(fragment.getActivity(), "claim clicked(buy failed transaction) from rupee dashboard screen");
        fragment.startActivity(new Intent(fragment.getActivity(), ActivityPaytmTransactionErrorrClaim.class));
    }
}
