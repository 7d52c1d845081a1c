/*
 * Handles the daily check-in bonus reply on the home page. A successful reply is parsed and kept
 * on the activity in dailyCheckinBonus. The check-in frame is shown and filled only when the
 * result flag is true and the data list has at least seven entries. A failed request either starts
 * security-hash revalidation with a NoOpCallback2 listener or shows the error message.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DailyCheckinResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityHomePage activity;

    DailyCheckinResponseHandler(ActivityHomePage activityHomePage) {
        this.activity = activityHomePage;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            activity.appController.hideLoader();
            try {
                // The parsed object is stored even when its flag is false, so later reads of
                // dailyCheckinBonus see the latest reply, not only successful ones.
                activity.dailyCheckinBonus = new Gson().fromJson(response, PojoDailyCheckinBonus.class);
                if (activity.dailyCheckinBonus != null) {
                    if (activity.dailyCheckinBonus.getResultflag()) {
                        // Because the test is size() > 6, a list of 7 entries shows the frame,
                        // while a list of 6 leaves its visibility as it was.
                        if (activity.dailyCheckinBonus.getData() != null &&
                                activity.dailyCheckinBonus.getData().size() > 6) {
                            activity.dailyBonusFrame.setVisibility(View.VISIBLE);
                            activity.prepareCheckinFrame(activity.dailyCheckinBonus);
                        }
                    }
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new NoOpCallback2(this));
            } else {
                activity.showErrorMessage();
            }
        }
    }
}
