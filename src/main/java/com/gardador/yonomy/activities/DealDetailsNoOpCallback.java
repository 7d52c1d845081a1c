/*
 * Response callback for the deal details screen that ignores the result and message on both
 * success and failure.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class DealDetailsNoOpCallback implements PostApiRequest.ResponseCallback {

    final ActivityDealDetails details;

    DealDetailsNoOpCallback(ActivityDealDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean result, String message) {

    }

}
