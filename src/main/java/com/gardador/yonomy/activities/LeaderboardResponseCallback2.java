/*
 * Parses the leaderboard response for a deal and fills the bid-and-earn leaderboard screen. On
 * success the loader is hidden and Gson parses the JSON; the user's own rank is shown when
 * present, and the other ranks are shown with an optional message above them. A false result flag
 * or a null parse shows the error. On a failed request, the unauthorized code triggers security
 * hash validation and registers a listener, and any other failure shows the error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoLeaderboardResultForDeal;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class LeaderboardResponseCallback2 implements PostApiRequest.ResponseCallback
{
    final ActivityLeaderBoardBidAndEarn activity;

    LeaderboardResponseCallback2(ActivityLeaderBoardBidAndEarn activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult (boolean response, String result)
    {
        if (response)
        {
            activity.appController.hideLoader();
            try
            {
                // Malformed JSON is caught below and only logged, so the loader is hidden but no
                // error is shown.
                PojoLeaderboardResultForDeal model = new Gson().fromJson(result, PojoLeaderboardResultForDeal.class);
                if (model != null)
                {
                    if (model.isResultFlag())
                    {
                        // Exceptions from the nested data, such as a null data object, are logged
                        // and stop the remaining updates.
                        try
                        {
                            if (model.getData().getSelf() != null)
                            {
                                activity.showMyRanking(model.getData().getSelf());
                            }
                            // Others are shown only when the list is non-empty; a null or empty
                            // list leaves the rankings and message text as they were.
                            if (model.getData().getOthers() != null && model.getData().getOthers().size() > 0)
                            {
                                if (!TextUtils.isEmpty(model.getData().getMessage()))
                                {
                                    activity.selectCardText.setVisibility(View.VISIBLE);
                                    activity.selectCardText.setText(model.getData().getMessage());
                                }
                                else
                                {
                                    activity.selectCardText.setVisibility(View.GONE);
                                }

                                activity.showRankings(model.getData().getOthers());
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                    else
                    {
                        activity.showError();
                    }
                }
                else
                {
                    activity.showError();
                }
            }
            catch (JsonSyntaxException jse)
            {
                jse.printStackTrace();
            }
        }
        else
        {
            // On failure the result string carries the error code; the loader is hidden only in
            // the unauthorized path.
            if (result.equals(ContestConstants.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                // The listener wraps this callback so that it can act once the controller reports
                // a result.
                activity.appController.setListener(new AppRefreshCallback2(this));
            }
            else
            {
                activity.showError();
            }
        }
    }
}
