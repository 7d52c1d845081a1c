package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gardador.yonomy.pojo.PojoTemplateContestsList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Handles one page of template contests. Page 1 replaces the list; later pages append to it.
 */
class TemplateContestsResponseHandler implements PostApiRequest.ResponseCallback {
    final String filterId;
    final int page;
    final String filterName;
    final ActivityContests activity;

    TemplateContestsResponseHandler(ActivityContests activitycontests, int i, String s, String s1) {
        activity = activitycontests;
        page = i;
        filterId = s;
        filterName = s1;
    }

    @Override
    public void onResult(boolean flag, String s) {
        if (flag) {
            activity.appController.hideLoader();
            PojoTemplateContestsList pojotemplatecontestslist = null;
            try {
                pojotemplatecontestslist = new Gson().fromJson(s, PojoTemplateContestsList.class);
            } catch (JsonParseException exception6) {
                exception6.printStackTrace();
            }
            if (pojotemplatecontestslist != null && pojotemplatecontestslist.isResultFlag()) {
                try {
                    // shareUrl takes the category title field of the response.
                    activity.shareUrl = pojotemplatecontestslist.getCategorydTitle();
                    // This is ceiling division: 23 contests at 10 per page gives 2 + 1 = 3 pages.
                    // On bad counts, totalPages keeps its previous value and the page still loads.
                    activity.totalPages = Integer.parseInt(pojotemplatecontestslist.getTotalCount()) / Integer.parseInt(pojotemplatecontestslist.getPageInterval());
                    if (Integer.parseInt(pojotemplatecontestslist.getTotalCount()) % Integer.parseInt(pojotemplatecontestslist.getPageInterval()) > 0) {
                        activity.totalPages = 1 + activity.totalPages;
                        MessageLogger.log("okhttp==", (new StringBuilder()).append("totalpages==").append(activity.totalPages).toString());
                    }
                } catch (Exception exception3) {
                    // Malformed paging counts are ignored.
                }
                try {
                    // Clearing on page 1 makes a fresh load replace the list instead of appending
                    // to stale entries.
                    if (page == 1)
                        activity.contests.clear();
                    try {
                        activity.appendContests(pojotemplatecontestslist.getData());
                    } catch (Exception exception5) {
                        exception5.printStackTrace();
                    }
                } catch (Exception exception4) {
                    exception4.printStackTrace();
                }
                // Logged only when the response is flagged successful.
                AppUtils.logDetailedEvent(activity, "Template clicked", "", "", activity.templateName, "", "", "", "", "");
            } else {
                try {
                    // A null body falls through to the generic error.
                    if (pojotemplatecontestslist != null && !TextUtils.isEmpty(pojotemplatecontestslist.getErrorMessage()))
                        activity.showQuitChallengeDialog(pojotemplatecontestslist.getErrorMessage());
                    else
                        activity.showError();
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }

            }
        } else if (s.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new SecurityHashRetryListener(this));
            return;
        } else {
            activity.showError();
        }
    }
}
