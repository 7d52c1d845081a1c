package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Handles one page of joined users. Page 1 is treated as the first page.
 */
class UsersPageResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColorsDetails activity;
    final int page;

    UsersPageResponseHandler(ActivityGameConfusedColorsDetails activitygameconfusedcolorsdetails, int i) {
        activity = activitygameconfusedcolorsdetails;
        page = i;
    }

    @Override
    public void onResult(boolean flag, String s) {
        // This is cleared before any branch, so another page can be requested even after a
        // failure.
        activity.isLoadingEntries = false;
        if (flag) {
            activity.app.hideLoader();
            try {
                PojoContestJoinUsers pojocontestjoinusers = new Gson().fromJson(s, PojoContestJoinUsers.class);
                if (pojocontestjoinusers != null && pojocontestjoinusers.isResultFlag()) {
                    try {
                        // This is ceiling division: 45 users at 10 per page gives 4 + 1 = 5 pages.
                        // A zero or non-numeric count throws, and the catch shows the entries
                        // list.
                        activity.totalPages = Integer.parseInt(pojocontestjoinusers.getTotalCount()) / Integer.parseInt(pojocontestjoinusers.getPageInterval());
                        if (Integer.parseInt(pojocontestjoinusers.getTotalCount()) % Integer.parseInt(pojocontestjoinusers.getPageInterval()) > 0)
                            activity.totalPages = 1 + activity.totalPages;
                        ActivityGameConfusedColorsDetails activitygameconfusedcolorsdetails = activity;
                        boolean flag1;
                        // isLastPage becomes true once the requested page reaches totalPages.
                        if (page >= activity.totalPages)
                            flag1 = true;
                        else
                            flag1 = false;
                        activitygameconfusedcolorsdetails.isEntriesLoaded = flag1;
                        // An empty first page shows the entries list instead of appending nothing.
                        if (page == 1 && pojocontestjoinusers.getData().size() == 0)
                            activity.showEntriesList();
                        else
                            activity.addJoinUsers(pojocontestjoinusers);
                        // pageIndex advances only after a page is handled successfully.
                        activity.currentPage = 1 + activity.currentPage;
                        return;
                    } catch (Exception exception1) {
                        activity.showEntriesList();
                        return;
                    }
                }
                // An unflagged or null body ends paging.
                activity.isEntriesLoaded = true;
                if (page == 1)
                    activity.showEntriesList();
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed JSON closes the screen.
                activity.finish();
            }
        } else if (s.equals(ContestConstants.unauthorizedCode)) {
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
