/*
 * Handles the reply to the filtered learning-cards request. A success is parsed with Gson. Cards
 * are added when the result flag is true; otherwise the server's error message goes to a snackbar,
 * or the load error is shown when there is no message. An unauthorized reply re-validates the
 * security hash and registers a RefreshDataCallback2 built around this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoFilterLearningCard;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class LearningCardsResponseListener implements PostApiRequest.ResponseCallback {

    final ActivityHomePageFilter activity;

    LearningCardsResponseListener(ActivityHomePageFilter activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {

            // Parsing is not wrapped in a try, so a JsonSyntaxException escapes this method.
            PojoFilterLearningCard card = new Gson().fromJson(response,
                    PojoFilterLearningCard.class);
            if (card != null) {
                // The loader is hidden here only on this branch and the error-message branch; the
                // showLoadError paths do not hide it in this class.
                if (card.isResultFlag()) {
                    activity.appController.hideLoader();
                    activity.addLearningCards(card);
                } else if (!TextUtils.isEmpty(card.getErrorMessage())) {
                    AppUtils.showSnackbar(activity.filterMainLayout, card.getErrorMessage());
                    activity.appController.hideLoader();
                } else {
                    activity.showLoadError();
                }
            } else {
                activity.showLoadError();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // The same re-validation sequence is used by the other response callbacks in this
            // package.
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshDataCallback2(this));
        } else {
            activity.showLoadError();
        }
    }
}
