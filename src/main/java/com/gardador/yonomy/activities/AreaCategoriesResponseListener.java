/*
 * Handles the reply to an area-categories request made from ActivityEarnRupeeLandingHomePage for
 * one channel. A successful, flagged reply is parsed with Gson and shown through
 * showAreaCategories, and the channel card is then hidden. An unauthorized reply revalidates the
 * security hash and registers a SelectItemCallback built on this listener. Other failures call
 * showError.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoAllAreaCategories;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class AreaCategoriesResponseListener implements PostApiRequest.ResponseCallback
{

    final ActivityEarnRupeeLandingHomePage activity;
    final String channelId;

    AreaCategoriesResponseListener(ActivityEarnRupeeLandingHomePage landingPage, String channelId)
    {
        super();
        activity = landingPage;
        this.channelId = channelId;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.appController.hideLoader();
            PojoAllAreaCategories pojoAllAreaCategories = new Gson().fromJson(response, PojoAllAreaCategories.class);
            // A null parse or a false result flag leaves the screen unchanged apart from the
            // hidden loader.
            if (pojoAllAreaCategories != null && pojoAllAreaCategories.isResultFlag())
                try
                {
                    activity.showAreaCategories(pojoAllAreaCategories);
                    activity.channelCardView.setVisibility(View.GONE);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new SelectItemCallback(this));
        } else
        {
            activity.showError();
        }
    }
}
