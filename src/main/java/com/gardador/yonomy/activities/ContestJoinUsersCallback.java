/*
 * Handles one page of the users who joined a deal, for the deal details screen. It clears the
 * loading flag, works out the page count from the server's totals and records whether more pages
 * remain. It then either appends the users or shows the empty state, and advances the current
 * page. An unauthorized reply starts a security hash check with a listener wrapping this callback.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestJoinUsersCallback implements PostApiRequest.ResponseCallback {

    final ActivityDealDetails details;
    /**
     * One-based number of the requested page; only page 1 can show the empty state.
     */
    final int pageIndex;

    ContestJoinUsersCallback(ActivityDealDetails details, int pageIndex) {
        this.details = details;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(boolean status, String response) {
        // Cleared first so that every outcome, failures included, lets the next scroll start a
        // load.
        details.isLoading = false;
        if (status) {
            details.appController.hideLoader();
            try {
                PojoContestJoinUsers joinUsers = new Gson().fromJson(response,
                        PojoContestJoinUsers.class);
                if (joinUsers == null || !joinUsers.isResultFlag()) {
                    details.noMorePages = true;
                    if (pageIndex == 1) {
                        details.showEmptyEntries();
                    }
                    return;
                }

                try {
                    // Ceiling division: 45 users at 10 per page gives 4, plus 1 for the remainder,
                    // so 5 pages; requesting page 5 then sets noMorePages.
                    details.totalPages = Integer.parseInt(joinUsers.getTotalCount()) /
                            Integer.parseInt(joinUsers.getPageInterval());
                    if (Integer.parseInt(joinUsers.getTotalCount()) % Integer.parseInt(joinUsers.getPageInterval()) > 0) {
                        details.totalPages = details.totalPages + 1;
                    }
                    details.noMorePages = pageIndex >= details.totalPages;

                    if (pageIndex == 1 && joinUsers.getData().size() == 0) {
                        details.showEmptyEntries();
                    } else {
                        details.appendJoinUsers(joinUsers);
                    }
                    details.currentPage++;
                } catch (Exception e) {
                    details.showEmptyEntries();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                details.finish();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                details.appController.hideLoader();
                details.appController.validateSecurityHash();
                details.appController.setListener(new ContestRefreshCallback3(this));
            } else {
                details.showLoadError();
            }
        }
    }
}
