/*
 * Receives the contest-type list for the bid-and-earn home page, stores the parsed result on the
 * page and asks the page to build its contest types. An unauthorized reply hides the loader and
 * starts a security hash check, registering a listener built around this callback. Any other
 * failure hides the loader and shows the page's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.PostApiRequest;

class BidEarnHomeCallback implements PostApiRequest.ResponseCallback {
    final ActivityBidAndEarnHomePage page;

    BidEarnHomeCallback(ActivityBidAndEarnHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean status, String body) {

        if (status) {
            page.appController.hideLoader();
            try {
                // The result is stored on the page before it is checked, so setupContestTypes
                // reads it from there; a null or failed result still overwrites the earlier value.
                page.topLine = new Gson().fromJson(body, PojoResultsGenericContestType.class);
                if (page.topLine == null) {
                    return;
                }
                if (!page.topLine.getResultFlag()) {
                    return;
                }
                try {
                    page.setupContestTypes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        } else {
            if (body.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new HomeRefreshCallback3(this));
            } else {
                page.appController.hideLoader();
                page.showError();
            }
        }
    }
}
