/*
 * Handles the response to placing a bid. A successful request hides the loader, stores the parsed
 * bid on the activity and lets handleBidResponse act on it. A null parse, malformed JSON or an
 * exception from that handler re-enables the place-bid button, and the first two also show the app
 * error toast. A failed request with the unauthorized code revalidates the security hash and
 * registers a listener wrapping this callback; other failures show the toast.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoSubmitBid;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class SubmitBidResponseCallback implements PostApiRequest.ResponseCallback
{
    final ActivityBidCenter activity;

    SubmitBidResponseCallback(ActivityBidCenter activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult (boolean response, String message)
    {
        if (response)
        {
            activity.appController.hideLoader();
            try
            {
                activity.submitBid = new Gson().fromJson(message, PojoSubmitBid.class);
                if (activity.submitBid != null)
                {
                    try
                    {
                        activity.handleBidResponse();
                    }
                    catch (Exception ex)
                    {
                        // The button is made clickable and enabled again so the user can retry
                        // after a handler error.
                        activity.placeBidButton.setClickable(true);
                        activity.placeBidButton.setEnabled(true);
                        ex.printStackTrace();
                    }
                }
                else
                {
                    activity.placeBidButton.setClickable(true);
                    activity.placeBidButton.setEnabled(true);
                    activity.appErrorToast();
                }
            }
            catch (JsonSyntaxException jse)
            {
                jse.printStackTrace();
                activity.appErrorToast();
                activity.placeBidButton.setClickable(true);
                activity.placeBidButton.setEnabled(true);
            }
        }
        else
        {
            if (message.equals(ContestConstants.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppRefreshCallbackE(this));
            }
            else
            {
                activity.appErrorToast();
            }
        }
    }
}
