/*
 * Handles a contest type chosen on the bid-and-earn home page, branching on the activity's results
 * flag. With flag "1" it logs a results view and shows results for that type. Otherwise it logs a
 * my-contest view, then either stores the type id in the activity's API config and opens the
 * generic my-contest screen on tab "2", or shows contests for the type.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import app.config.ContestConstants;
import app.ui.ContestTypeAdapter.ContestTypeSelectionCallback;
import com.gardador.yonomy.utils.AppUtils;

class ContestResultListener implements ContestTypeSelectionCallback
{
    final ActivityBidAndEarnHomePage activity;

    ContestResultListener(ActivityBidAndEarnHomePage activity)
    {
        this.activity = activity;
    }

    @Override
    public void onContestTypeSelected (PojoResultsGenericContestType.Data data)
    {
        if (activity.resultsFlag.equals("1"))
        {
            AppUtils.logPromoClickEvent(activity, "Results Viewed", data.getChannelName());
            activity.showResultsForContestType(data);
        }
        else
        {
            AppUtils.logPromoClickEvent(activity, "My Contest viewed", data.getChannelName());
            // Both listed contest types take the same path; the type id is set on the activity's
            // apiConfig before the new screen starts.
            if (data.getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code))
            {
                activity.apiConfig.setContestTypeId(data.getContestTypeId());
                activity.startActivity(new Intent(activity, ActivityMyContestGeneric.class).putExtra("tab", "2"));
            }
            else if (data.getContestTypeId().equals(ContestConstants.ContestType.INSTANT_EARN.code))
            {
                activity.apiConfig.setContestTypeId(data.getContestTypeId());
                activity.startActivity(new Intent(activity, ActivityMyContestGeneric.class).putExtra("tab", "2"));
            }
            else
            {
                activity.showContestsForContestType(data);
            }
        }
    }
}
