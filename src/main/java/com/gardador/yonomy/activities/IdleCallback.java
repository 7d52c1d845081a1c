/*
 * ResultListener paired with a contest claim callback; its onResult takes no action, so nothing
 * follows the result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class IdleCallback implements AppController.ResultListener {

    final ContestClaimCallback holder;

    IdleCallback(ContestClaimCallback claim_callbackholder) {
        holder = claim_callbackholder;
    }

    @Override
    public void onResult() {
        // No operation needed after refresh
    }
}
