/*
 * Handles one page of the contest's joined-users list. On success it derives the page count, marks
 * whether the last page has been reached, and appends the rows or hides the entries section. The
 * page number is fixed per instance, so each request gets its own callback. On an unauthorized
 * failure it asks the controller to revalidate the security hash and registers a retry listener
 * built around this callback.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestJoinUsersCallback2 implements PostApiRequest.ResponseCallback {
    final ActivityContestDetails owner;
    final int page;

    ContestJoinUsersCallback2(ActivityContestDetails activity, int page) {
        owner=activity;
        this.page=page;
    }

    @Override
    public void onResult(boolean status, String result) {
        // Cleared first on every outcome so the activity can issue another page request even if
        // parsing fails below.
        owner.isLoadingEntries=false;
        if(status)
        {
            owner.appController.hideLoader();

            Gson gson = new Gson();
            try {
                PojoContestJoinUsers joinUsers = gson.fromJson(result, PojoContestJoinUsers.class);
                if (joinUsers != null && joinUsers.isResultFlag()) {

                    try {
                        // Ceiling division of total by page size. For example, a total of 45 with
                        // an interval of 20 gives 45/20 = 2, and the remainder 5 bumps it to 3. A
                        // non-numeric value or a zero interval throws and is caught below, which
                        // hides the entries.
                        owner.maxPage = Integer.parseInt(joinUsers.getTotalCount())/Integer.parseInt(joinUsers.getPageInterval());
                        if(Integer.parseInt(joinUsers.getTotalCount())%Integer.parseInt(joinUsers.getPageInterval())>0)
                        {
                            owner.maxPage++;
                        }
                        // With maxPage 3, requesting page 3 or higher marks the list fully loaded.
                        owner.entriesLoaded=page>=owner.maxPage;
                        // Only an empty first page hides the section. An empty later page is still
                        // appended.
                        if(page==1 && joinUsers.getData().size()==0)
                        {
                            owner.hideEntries();
                        }
                        else {
                            owner.appendJoinUsers(joinUsers);
                        }
                        // Advanced only after a successfully handled page, so a failed page is not
                        // skipped past.
                        owner.currentPage++;
                    }
                    catch (Exception e)
                    {
                        owner.hideEntries();
                    }
                }
                else
                {
                    // A null response or a false result flag ends paging. Only the first page also
                    // hides the section, which keeps earlier rows on screen.
                    owner.entriesLoaded=true;
                    if(page==1)
                    {
                        owner.hideEntries();
                    }
                }
            }
            catch (JsonSyntaxException jse)
            {
                jse.printStackTrace();
                // Unparseable JSON closes the activity instead of showing an error.
                owner.finish();
            }
        }
        else
        {
            if(result.equals(ContestConstants.unauthorizedCode))
            {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new JoinedUsersRetryCallback(this));
            }
            else
            {
                owner.showGenericError();
            }
        }
    }
}
