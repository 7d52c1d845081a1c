/*
 * Handles one page of contests for a template in ActivityContests. A successful body is parsed
 * into PojoTemplateContestsList. With a true result flag, the share URL and page count are set,
 * page 1 clears the list, and the page's items are appended, so each later page adds to the ones
 * before it. Failures show the server's message or a generic error, or start security-hash
 * revalidation when the reply is unauthorized.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gardador.yonomy.pojo.PojoTemplateContestsList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class TemplateContestsResponseHandler implements PostApiRequest.ResponseCallback {
    final String filterId;
    final int page;
    final String filterName;
    final ActivityContests activity;

    TemplateContestsResponseHandler(ActivityContests activity, int page, String filterId, String filterName) {
        this.activity = activity;
        this.page = page;
        this.filterId = filterId;
        this.filterName = filterName;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.appController.hideLoader();
            PojoTemplateContestsList contestsList = null;
            try {
                // A parse error leaves contestsList null, which sends it to the error branch
                // below.
                contestsList = new Gson().fromJson(response, PojoTemplateContestsList.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (contestsList != null && contestsList.isResultFlag()) {
                try {
                    activity.shareUrl = contestsList.getCategorydTitle();
                    // totalPages is the ceiling of total count over page interval: 45 over 10
                    // gives 4, and the remainder of 5 raises it to 5. A zero interval or a
                    // non-numeric count throws here, leaving totalPages as it was.
                    activity.totalPages = Integer.parseInt(contestsList.getTotalCount()) / Integer.parseInt(contestsList.getPageInterval());
                    if (Integer.parseInt(contestsList.getTotalCount()) % Integer.parseInt(contestsList.getPageInterval()) > 0) {
                        activity.totalPages = 1 + activity.totalPages;
                        MessageLogger.log("okhttp==", (new StringBuilder()).append("totalpages==").append(activity.totalPages).toString());
                    }
                } catch (Exception e) {
                    // Malformed paging counts are ignored.
                }
                try {
                    if (page == 1)
                        activity.contests.clear();
                    try {
                        activity.appendContests(contestsList.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The template click is logged even when appending threw.
                AppUtils.logDetailedEvent(activity, "Template clicked", "", "", activity.templateName, "", "", "", "", "");
            } else {
                try {
                    // A null body falls through to the generic error.
                    if (contestsList != null && !TextUtils.isEmpty(contestsList.getErrorMessage()))
                        activity.showQuitChallengeDialog(contestsList.getErrorMessage());
                    else
                        activity.showError();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // An unauthorized failure hides the loader, revalidates the security hash and
            // registers a listener wrapping this handler.
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new SecurityHashRetryListener(this));
            return;
        } else {
            // Any other failure shows the generic error.
            activity.showError();
        }
    }
}
