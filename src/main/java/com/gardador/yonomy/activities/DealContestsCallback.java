/*
 * Response callback bound to an ActivityDealContests; onResult ignores both the success flag and
 * the body, so a finished request changes nothing here.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class DealContestsCallback implements PostApiRequest.ResponseCallback {
    final ActivityDealContests dealContests;

    DealContestsCallback(ActivityDealContests activityDealContests) {
        this.dealContests = activityDealContests;
    }

    @Override
    public void onResult(boolean result, String json) {
    }
}
