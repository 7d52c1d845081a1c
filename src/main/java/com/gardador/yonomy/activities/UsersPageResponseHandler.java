/*
 * Handles one page of joined users for the confused-colors contest details. On success it parses
 * PojoContestJoinUsers and derives totalPages. It marks isEntriesLoaded when this page is the
 * last, then shows the empty list or appends the users and advances currentPage. A null parse or a
 * false flag marks loading done, and malformed JSON finishes the activity.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class UsersPageResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColorsDetails activity;
    final int page;

    UsersPageResponseHandler(ActivityGameConfusedColorsDetails activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResult(boolean success, String response) {
        // The loading flag is cleared on every reply, whichever branch follows.
        activity.isLoadingEntries = false;
        if (success) {
            activity.app.hideLoader();
            try {
                PojoContestJoinUsers joinUsers = new Gson().fromJson(response, PojoContestJoinUsers.class);
                if (joinUsers != null && joinUsers.isResultFlag()) {
                    try {
                        // Ceiling division: 23 users at 10 per page gives 2, plus 1 for the
                        // remainder, so 3. A zero or non-numeric value throws and falls to
                        // showEntriesList.
                        activity.totalPages = Integer.parseInt(joinUsers.getTotalCount()) / Integer.parseInt(joinUsers.getPageInterval());
                        if (Integer.parseInt(joinUsers.getTotalCount()) % Integer.parseInt(joinUsers.getPageInterval()) > 0)
                            activity.totalPages = 1 + activity.totalPages;
                        ActivityGameConfusedColorsDetails activitygameconfusedcolorsdetails = activity;
                        boolean isLastPage;
                        // Page 3 of 3 counts as last, and so does any page beyond totalPages.
                        if (page >= activity.totalPages)
                            isLastPage = true;
                        else
                            isLastPage = false;
                        activitygameconfusedcolorsdetails.isEntriesLoaded = isLastPage;
                        // An empty first page goes straight to showEntriesList; a later page is
                        // added even when it is empty.
                        if (page == 1 && joinUsers.getData().size() == 0)
                            activity.showEntriesList();
                        else
                            activity.addJoinUsers(joinUsers);
                        activity.currentPage = 1 + activity.currentPage;
                        return;
                    } catch (Exception e) {
                        activity.showEntriesList();
                        return;
                    }
                }
                // Entries are marked loaded, and only page 1 then shows the list.
                activity.isEntriesLoaded = true;
                if (page == 1)
                    activity.showEntriesList();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.finish();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new InviteRetryListener(this));
            return;
        } else {
            activity.showSomethingWrongError();
            return;
        }
        return;
    }
}
