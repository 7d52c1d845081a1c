/*
 * Handles the location-list reply for ActivitySelfProfile. A success is parsed with Gson: flagged
 * locations are shown, and a null parse shows a generic error. In every successful case the state
 * list is fetched next. An unauthorized reply revalidates the security hash and registers
 * ReloadListCallback, while other failures show a generic error and fetch no states.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class SelfProfileResponseListener implements PostApiRequest.ResponseCallback
{

    final ActivitySelfProfile activity;

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            PojoLocation locations = new Gson().fromJson(response, PojoLocation.class);
            activity.appController.hideLoader();
            if (locations != null)
            {
                // An unflagged result shows nothing, but still leads to the state fetch below.
                if (locations.isResultFlag())
                    activity.showLocations(locations);
            } else
            {
                activity.showGenericError();
            }
            activity.fetchStateList();
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new ReloadListCallback(this));
        } else
        {
            activity.showGenericError();
        }
    }

    SelfProfileResponseListener(ActivitySelfProfile profile)
    {
        super();
        activity = profile;
    }
}
