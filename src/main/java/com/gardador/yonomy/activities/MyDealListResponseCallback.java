/*
 * Handles the response for the upcoming deal list screen. A successful request hides the loader
 * and parses the JSON. A true result flag passes the list to showDeals, a false flag with a
 * message shows the quit dialog with that message, and every other case shows the generic error. A
 * failed request with the unauthorized code hides the loader, revalidates the security hash and
 * registers a listener wrapping this callback; other failures show the error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class MyDealListResponseCallback implements PostApiRequest.ResponseCallback
{
    final ActivityMyDealUpcomingList activity;

    MyDealListResponseCallback(ActivityMyDealUpcomingList activity)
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
                PojoMyDealActiveList pojoCommon = new Gson().fromJson(result, PojoMyDealActiveList.class);

                if (pojoCommon != null && pojoCommon.isResultFlag())
                {
                    // Exceptions thrown while showing the deals are logged and swallowed, leaving
                    // the screen as showDeals left it.
                    try
                    {
                        activity.showDeals(pojoCommon);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    if (pojoCommon != null && !pojoCommon.isResultFlag() && !TextUtils.isEmpty(pojoCommon.getErrorMessage()))
                    {
                        activity.showQuitDialog(pojoCommon.getErrorMessage());
                    }
                    else
                    {
                        activity.showError();
                    }
                }

            }
            catch (JsonSyntaxException jse)
            {
                // Malformed JSON is only logged, so the loader is hidden but no error is shown.
                jse.printStackTrace();
            }
        }
        else
        {
            if (result.equals(ContestConstants.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppUpdateCallback(this));
            }
            else
            {
                activity.showError();
            }
        }
    }
}
