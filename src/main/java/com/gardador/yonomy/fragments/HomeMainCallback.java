/*
 * Handles the home-page API response for a HomeFragment. On success it clears the first-load flag,
 * hides the loader and parses the JSON into the fragment's homeData. When the result flag is set,
 * it caches the raw body in preferences and populates the home screen. An unauthorized reply
 * refreshes the security hash and registers a ContestRetryTask built on this callback; any other
 * failure shows the something-wrong state.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.PostApiRequest;

class HomeMainCallback implements PostApiRequest.ResponseCallback
{
    final HomeFragment homeFragment;

    HomeMainCallback(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onResult(boolean hasRequestSucceed, String callbackMessage)
    {
        if(hasRequestSucceed)
        {
            // The flag is cleared before parsing, so even a response that fails to parse marks the
            // first load as finished.
            homeFragment.firstLoad=false;

            homeFragment.hideLoader();

            try
            {
                homeFragment.homeData = new Gson().fromJson(callbackMessage, PojoHomeMain.class);

                // A null parse or a false result flag leaves the screen as it is and shows no
                // error.
                if (homeFragment.homeData != null)
                {
                    if (homeFragment.homeData.isResultFlag())
                    {
                        try
                        {
                            // save response to preferences
                            homeFragment.preferences.setHowToEarnResponse(callbackMessage);

                            // The body is cached before populating, so it stays saved even if
                            // populateHome throws.
                            homeFragment.populateHome(homeFragment.homeData);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JsonSyntaxException e)
            {
                e.printStackTrace();
                homeFragment.showSomethingWrong();
            }
        }
        else
        {
            if (callbackMessage.equals(ContestConstants.unauthorizedCode))
            {
                homeFragment.hideLoader();

                homeFragment.appController.validateSecurityHash();

                homeFragment.appController.setListener(new ContestRetryTask(this));
            }
            else
            {
                homeFragment.showSomethingWrong();
            }
        }
    }
}
