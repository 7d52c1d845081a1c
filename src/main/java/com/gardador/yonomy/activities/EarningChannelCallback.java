/*
 * Handles the earning-channels response for the earn-rupee home page. On success it hides the
 * loader and passes the parsed channels to the activity for display. A failed request either
 * triggers security-hash revalidation with a retry listener, for the unauthorized code, or shows
 * an error with refresh.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarningChannelCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeHomePage owner;

    EarningChannelCallback(ActivityEarnRupeeHomePage activity) {
        owner=activity;
    }


    @Override
    public void onResult(boolean status, String response) {
        // The loader is hidden here only on success or on the unauthorized path. Other failures go
        // straight to showErrorAndRefresh.
        if (status) {
            owner.appController.hideLoader();
            Gson gson = new Gson();
            try {
                // Malformed JSON, a null result or a false flag shows an error.
                PojoContestEarningChannel contestEarningChannel = gson.fromJson(response, PojoContestEarningChannel.class);
                if (contestEarningChannel != null && contestEarningChannel.isResultFlag()) {
                    // An exception while displaying is only logged, with no error shown, so the
                    // screen may be left partly populated.
                    try {
                        owner.showEarningChannels(contestEarningChannel);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    owner.showErrorAndRefresh();
                }
            } catch (JsonSyntaxException jse) {
                jse.printStackTrace();
                owner.showErrorAndRefresh();
            }
        } else {
            // A match on the unauthorized code revalidates the hash and registers a listener
            // wrapping this callback. Any other failure text shows the error.
            if(response.equals(ContestConstants.unauthorizedCode))
            {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new EarningChannelRetryCallback(this));
            }
            else
            {
                owner.showErrorAndRefresh();
            }

        }
    }
}
