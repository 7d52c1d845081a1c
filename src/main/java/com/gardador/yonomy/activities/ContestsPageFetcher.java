/*
 * Loads the next page of contests for the activity's card and template, advancing the shared
 * currentPage counter before the request. Page 1 needs a network check and rolls the counter back
 * when offline. Later pages skip that check, load only while the counter is within totalPages, and
 * roll back when a fetch is already running. isLoadingMore is cleared at the end, even after a
 * caught exception.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;

class ContestsPageFetcher implements Runnable
{
    final ActivityContests contests;

    ContestsPageFetcher(ActivityContests contests)
    {
        this.contests = contests;
    }

    @Override
    public void run ()
    {
        MessageLogger.log("okhttp LIST-DATA::", "Fetch Page-" + contests.currentPage);
        contests.currentPage++;
        try
        {
            if (contests.currentPage == 1)
            {
                if (NetworkUtils.isNetworkAvailable(contests))
                {
                    MessageLogger.log("okhttp ===", "template call==check internet connection");
                    contests.loadContestsByTemplate(contests.cardId, contests.templateId, contests.currentPage);
                }
                else
                {
                    contests.appController.showInternetDialog(contests);
                    // Rolling back lets the next run request page 1 again.
                    contests.currentPage--;
                }
            }
            else
            {
                MessageLogger.log("okhttp ===", "template call==do not check internet connection");
                if (contests.totalPages >= contests.currentPage)
                {
                    if (!contests.isFetching)
                    {
                        contests.loadContestsByTemplate(contests.cardId, contests.templateId, contests.currentPage);
                    }
                    else
                    {
                        contests.currentPage--;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            contests.appController.hideLoader();
            ex.printStackTrace();
        }

        contests.isLoadingMore = false;
    }
}
