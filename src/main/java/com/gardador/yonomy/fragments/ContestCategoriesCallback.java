/*
 * Receives the contest-categories response for a ContestCardsFragment. On success it parses the
 * JSON into the fragment's contestCategories field and, when the result flag is set, lets the
 * fragment build its category views. Every other outcome hides the loader. An unauthorized reply
 * also refreshes the security hash and registers a RetryCallback that reloads the contests when
 * the controller invokes it. Any other failure shows the fragment's load error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoContestCategories;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestCategoriesCallback implements PostApiRequest.ResponseCallback
{
    final ContestCardsFragment fragment;

    ContestCategoriesCallback(ContestCardsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean hasRequestSucceed, String callbackMessage)
    {
        if (hasRequestSucceed)
        {
            try
            {
                // The parsed object is stored on the fragment before it is checked, and
                // setupCategories reads it from there. A null result from Gson falls to the else
                // branch below.
                fragment.contestCategories = new Gson().fromJson(callbackMessage, PojoContestCategories.class);

                if (fragment.contestCategories != null)
                {
                    if (fragment.contestCategories.isResultFlag())
                    {
                        try
                        {
                            MessageLogger.log("okhttp:==", "===sports==1");

                            // This path does not hide the loader here, and neither does the catch
                            // below it.
                            fragment.setupCategories();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        fragment.appController.hideLoader();
                    }
                }
                else
                {
                    fragment.appController.hideLoader();
                }
            }
            catch (JsonSyntaxException e)
            {
                fragment.appController.hideLoader();
                e.printStackTrace();
            }
        }
        else
        {
            // On failure callbackMessage carries the error code, so a null message would throw
            // here.
            if (callbackMessage.equals(ContestConstants.unauthorizedCode))
            {
                fragment.appController.hideLoader();

                fragment.appController.validateSecurityHash();

                // The retry listener keeps a reference to this callback, so the reload runs
                // against the same fragment when the controller calls it.
                fragment.appController.setListener(new RetryCallback(this));
            }
            else
            {
                fragment.appController.hideLoader();
                fragment.showLoadError();
            }
        }
    }
}
