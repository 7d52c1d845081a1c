/*
 * Response callback for the filter-learning-cards request of ActivityFilterLeaderboardRewards. A
 * successful reply is parsed as PojoFilterLearningCard. A true result flag hides the loader and
 * passes the data to handleLearningCards; a false one shows the server error in a snackbar, or
 * falls back to showError. A failed call whose response equals the unauthorized code hides the
 * loader, asks AppController to validate the security hash and registers an AppControllerCallback
 * wrapping this holder; any other failure goes to showError.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoFilterLearningCard;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class AppHolder implements PostApiRequest.ResponseCallback {
    final ActivityFilterLeaderboardRewards activity;

    AppHolder(ActivityFilterLeaderboardRewards activityFilterLeaderboardRewards) {
        this.activity = activityFilterLeaderboardRewards;
    }

    @Override
    public void onResult(boolean result, String response) {
        MessageLogger.log("Lerarnign Card response", "=====" +  response);
        if (result) {

            PojoFilterLearningCard pojoFilterLearningCard = new Gson().fromJson(response, PojoFilterLearningCard.class);

            // Gson yields null for an empty body, which leads to showError.
            if (pojoFilterLearningCard != null) {

                if (pojoFilterLearningCard.isResultFlag()) {

                    MessageLogger.log("Resutl Flag", "=====" + pojoFilterLearningCard.isResultFlag());

                    activity.appController.hideLoader();
                   
                   activity.handleLearningCards(pojoFilterLearningCard);

                } else {
                    if (!TextUtils.isEmpty(pojoFilterLearningCard.getErrorMessage())) {
                        AppUtils.showSnackbar(activity.filterMainLayout, pojoFilterLearningCard.getErrorMessage());
                        activity.appController.hideLoader();
                    } else {
                        activity.showError();
                    }
                }
            } else {
                activity.showError();
            }

        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppControllerCallback(this));
            } else {
                activity.showError();
            }
        }
    }
}
