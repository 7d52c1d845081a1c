/*
 * Processes the server reply for the contest list screen and writes the results into the
 * activity's fields. A successful reply is parsed into the contest list. From that list it takes
 * the share text, the total page count and the tips button visibility, then shows the categories;
 * on page one the existing contests are cleared first. A false result flag shows the server's
 * error message in a dialog, or a generic error when there is none. An unauthorized failure starts
 * security hash validation with a listener wrapping this callback, and other failures show the
 * generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestsResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityContests activity;

    ContestsResponseCallback(ActivityContests activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.appController.hideLoader();

            try {
                activity.contestsList = new Gson().fromJson(response, PojoContestsList.class);

                if (activity.contestsList != null) {
                    activity.shareUrl = activity.contestsList.getCategorydTitle();
                }
                try {
                    // Total pages is the ceiling of total count over page size. For 45 items at 10
                    // per page, 45 / 10 gives 4, and the remainder 5 adds one, giving 5. A
                    // non-numeric value, a zero page size or a null list throws here and leaves
                    // totalPages as it was.
                    int pages = Integer.parseInt(activity.contestsList.getTotalCount()) / Integer.parseInt(activity.contestsList.getPageInterval());
                    activity.totalPages = pages;
                    if (Integer.parseInt(activity.contestsList.getTotalCount()) % Integer.parseInt(activity.contestsList.getPageInterval()) > 0) {
                        activity.totalPages++;
                    }
                } catch (Exception ignored) {
                }
                // Clearing only when on page one keeps the contests of earlier pages when a later
                // page arrives.
                if (activity.currentPage == 1) {
                    activity.contests.clear();
                }

                if (activity.contestsList != null && activity.contestsList.isResultFlag()) {
                    try {
                        if (TextUtils.isEmpty(activity.contestsList.getTipsUrl())) {
                            activity.tipsButton.setVisibility(View.GONE);
                        } else {
                            activity.tipsButton.setVisibility(View.VISIBLE);
                        }
                        activity.showContestCategories();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (activity.contestsList != null && !TextUtils.isEmpty(activity.contestsList.getErrorMessage())) {
                        activity.showQuitChallengeDialog(activity.contestsList.getErrorMessage());
                    } else {
                        activity.showError();
                    }
                }
            } catch (JsonSyntaxException e) {
                activity.appController.hideLoader();
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppRefreshCallbackX(this));
            } else {
                activity.showError();
            }
        }
    }
}
