/*
 * Routes a my-contests reply for ActivityMyContestGeneric to the handler that matches both the
 * requested tab and the activity's contest type, and switches which of the three list views is
 * visible. Tab "PAST" hides the live list and shows either the past list for play-and-earn
 * contests or the instant list for instant-earn contests. Tab "LIVE" shows only the live list and
 * calls the active-pools or live-instant handler. An unauthorized reply revalidates the security
 * hash and registers SilentAppCallback; other failures call showLoadError.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestTabResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityMyContestGeneric activity;
    final String tab;

    ContestTabResponseListener (ActivityMyContestGeneric contestActivity, String tab)
    {
        super();
        activity = contestActivity;
        this.tab = tab;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.app.hideLoader();
            // The tab is compared case-sensitively; any value other than "PAST" or "LIVE" only
            // hides the loader.
            switch (tab)
            {
            case "PAST":
                activity.liveListView.setVisibility(View.GONE);
                // If the contest type matches neither code, the past tab hides the live list and
                // leaves the other two lists as they were, with no handler called.
                if (activity.contestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code))
                {
                    activity.pastListView.setVisibility(View.VISIBLE);
                    activity.instantListView.setVisibility(View.GONE);
                    activity.handleDealsResponse(response, tab);
                } else
                if (activity.contestTypeId.equals(ContestConstants.ContestType.INSTANT_EARN.code))
                {
                    activity.pastListView.setVisibility(View.GONE);
                    activity.instantListView.setVisibility(View.VISIBLE);
                    activity.handlePastInstantResponse(response, tab);
                }
                break;

            case "LIVE":
                activity.liveListView.setVisibility(View.VISIBLE);
                activity.pastListView.setVisibility(View.GONE);
                activity.instantListView.setVisibility(View.GONE);
                if (activity.contestTypeId.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code))
                {
                    activity.handleActivePoolsResponse(response, tab);
                } else
                if (activity.contestTypeId.equals(ContestConstants.ContestType.INSTANT_EARN.code))
                {
                    activity.handleLiveInstantResponse(response, tab);
                }
                break;

            default:
                break;
            }
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new SilentAppCallback(this));
        } else
        {
            activity.showLoadError();
        }
    }
}
