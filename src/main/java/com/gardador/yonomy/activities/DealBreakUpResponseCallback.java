/*
 * Handles the reward break-up reply for a deal page. On success it hides the loader, parses the
 * body with Gson and passes the result to bindDeal. On the unauthorized code it validates the
 * security hash and registers a RefreshEarningNetworkCallback wrapping this callback. Other
 * failures show an error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;
import com.gardador.yonomy.utils.PostApiRequest;

class DealBreakUpResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityLiveRewardBreakUpPageDeal activity;

    DealBreakUpResponseCallback(ActivityLiveRewardBreakUpPageDeal activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if (isSuccess) {
            // The loader is hidden before parsing, so it goes away even when the body is
            // malformed.
            activity.appController.hideLoader();
            try {
                PojoRewardBreakUpDeal pojoObject = new Gson().fromJson(response, PojoRewardBreakUpDeal.class);
                // A null parse or a false result flag ends here quietly, with nothing bound and no
                // message shown.
                if (pojoObject == null) return;
                if (!pojoObject.isResultFlag()) return;
                try {
                    activity.bindDeal(pojoObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshEarningNetworkCallback(this));
        } else {
            activity.showErrorMessage();
        }
    }
}
