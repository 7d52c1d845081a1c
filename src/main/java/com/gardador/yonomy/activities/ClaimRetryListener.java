/*
 * Registered by PaytmClaimCallback after an unauthorized reply, its onResult repeats the contest
 * claim on the same claim screen.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ClaimRetryListener implements AppController.ResultListener {
            final PaytmClaimCallback callback;

            ClaimRetryListener(PaytmClaimCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult() {
                callback.claim.claimContest();
            }
        }
