/*
 * Handles the earning-channel list response: on success it parses the JSON and hands a result
 * flagged true to the landing page, and on the unauthorized code it revalidates the security hash
 * and registers a reconnect listener.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoContestEarningChannel;
import com.gardador.yonomy.utils.PostApiRequest;

class ChannelsCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeLandingHomePage page;

    ChannelsCallback(ActivityEarnRupeeLandingHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            page.appController.hideLoader();
            PojoContestEarningChannel response = new Gson().fromJson(message, PojoContestEarningChannel.class);
            // A null parse or a false result flag shows nothing further, and exceptions from
            // rendering are printed and swallowed.
            if (null != response && response.isResultFlag()) {
                try {
                    page.showEarningChannels(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new ReconnectCallback(this));
            } else {
                page.showError();
            }
        }
    }
}
