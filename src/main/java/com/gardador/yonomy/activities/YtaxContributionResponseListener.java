/*
 * Handles the contribution reply for ActivityYtaxContribution. Success passes the raw reply to
 * handleChallengeNotification. An unauthorized code hides the loader, revalidates the security
 * hash and registers an AddressMethodCallback built on this listener. Other failures call
 * showSomethingWrongError.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class YtaxContributionResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityYtaxContribution activity;
    final String categoryId;

    YtaxContributionResponseListener(ActivityYtaxContribution activity, String categoryId)
    {
        super();
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.handleChallengeNotification(response);
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.app.hideLoader();
            activity.app.validateSecurityHash();
            activity.app.setListener(new AddressMethodCallback(this));
        } else
        {
            activity.showSomethingWrongError();
        }
    }
}
