package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Forwards a successful response to the activity. Unauthorized failures reauthenticate; other
 * failures show the generic error.
 */
class YtaxContributionResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityYtaxContribution activity;
    final String text;

    YtaxContributionResponseListener(ActivityYtaxContribution activityytaxcontribution, String s)
    {
        super();
        activity = activityytaxcontribution;
        text = s;
    }

    @Override
    public void onResult(boolean flag, String s)
    {
        if (flag)
        {
            activity.handleChallengeNotification(s);
        } else
        if (s.equals(ContestConstants.unauthorizedCode))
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
