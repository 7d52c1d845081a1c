/*
 * Handles the reply listing the user's active deals for ActivityMyDealActiveList. A success is
 * parsed with Gson. A flagged result is shown with showDeals. An unflagged result with a non-empty
 * error message opens the quit-challenge dialog with that message. Anything else shows the generic
 * error message. An unauthorized failure revalidates the security hash and registers
 * UpdateCallback2; other failures show the generic error message.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyDealActiveList;
import com.gardador.yonomy.utils.PostApiRequest;

class DealActiveListResponseListener
    implements PostApiRequest.ResponseCallback
{

    final ActivityMyDealActiveList activity;

    DealActiveListResponseListener(ActivityMyDealActiveList activityMyDealActiveList)
    {
        super();
        activity = activityMyDealActiveList;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.appController.hideLoader();
            // Malformed JSON raises JsonSyntaxException, which is caught and printed, so the user
            // sees nothing beyond the hidden loader.
            try
            {
                PojoMyDealActiveList pojoMyDealActiveList = new Gson().fromJson(response, PojoMyDealActiveList.class);
                if (pojoMyDealActiveList != null && pojoMyDealActiveList.isResultFlag())
                {
                    try
                    {
                        activity.showDeals(pojoMyDealActiveList);
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                } else
                {
                    try
                    {
                        // Reaching this branch with a non-null object already means the flag is
                        // false; a null parse, for example from an empty reply, falls through to
                        // showErrorMessage.
                        if (pojoMyDealActiveList != null && !pojoMyDealActiveList.isResultFlag() && !TextUtils.isEmpty(pojoMyDealActiveList.getErrorMessage()))
                        {
                            activity.showQuitChallengeDialog(pojoMyDealActiveList.getErrorMessage());
                        } else
                        {
                            activity.showErrorMessage();
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
            }
            catch (JsonSyntaxException e)
            {
                e.printStackTrace();
            }
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new UpdateCallback2(this));
        } else
        {
            activity.showErrorMessage();
        }
    }
}
