/*
 * Handles the server reply for deal categories. It parses the JSON into the page's
 * earnDealCategories field and, if the result flag is set, has the page show them. Each failure
 * path hides the loader, while the success path leaves the loader as it is. An unauthorized reply
 * validates the security hash and registers a retry callback built from this listener.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoEarnDealCategories;
import com.gardador.yonomy.utils.PostApiRequest;

class EarnDealCategoriesResultListener implements PostApiRequest.ResponseCallback {
    final String email;
    final ActivityBidAndEarnHomePage page;

    EarnDealCategoriesResultListener(ActivityBidAndEarnHomePage page,
                                            String email) {
        this.page = page;
        this.email = email;


    }

    @Override
    public void onResult(boolean status, String result) {

        if (status) {
            try {
                Gson gson = new Gson();
                // The parsed value is stored on the page before the flag check, so a reply with a
                // false flag still replaces the previous categories.
                page.earnDealCategories = gson.fromJson(result, PojoEarnDealCategories.class);

                if (page.earnDealCategories != null && page.earnDealCategories.getResultflag()) {

                    // Any exception thrown while showing the categories is caught, so the loader
                    // is hidden rather than left spinning.
                    try {
                        page.showDealCategories();
                    } catch (Exception e) {
                        page.appController.hideLoader();
                        e.printStackTrace();
                    }
                } else {
                    page.appController.hideLoader();
                }
            } catch (JsonSyntaxException e) {
                page.appController.hideLoader();
                e.printStackTrace();
            }
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(
                        new BidAndEarnRetryCallback(this));
            } else {
                page.appController.hideLoader();
                page.showError();
            }
        }
    }
}
