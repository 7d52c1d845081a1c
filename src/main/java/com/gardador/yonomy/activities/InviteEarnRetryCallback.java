/*
 * Result hook registered by ReferralNetworkCallback after an unauthorized response; onResult
 * reloads the referral data on the invite-and-earn screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class InviteEarnRetryCallback implements AppController.ResultListener {

    final ReferralNetworkCallback parent;

    InviteEarnRetryCallback(ReferralNetworkCallback parent){
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.earn.loadReferralData();
    }
}
