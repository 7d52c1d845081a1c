/*
 * Response callback for a request made from the bid-and-earn home page; it ignores every reply,
 * whether the request succeeded or failed.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class BidAndEarnNoOpCallback implements PostApiRequest.ResponseCallback {

    final ActivityBidAndEarnHomePage activity;

    BidAndEarnNoOpCallback(ActivityBidAndEarnHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        //No OP
    }
}
