package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Passes a successful redeem response to the activity. On failure it reauthenticates or shows the
 * generic error.
 */
class PromoCodeResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityPromoCode activity;

    PromoCodeResponseListener (ActivityPromoCode activitypromocode)
    {
        super();
        activity = activitypromocode;
    }

    @Override
    public void onResult(boolean flag, String str)
    {
        if (flag)
        {
            activity.onRedeemResponse(str);
        } else
        if (str.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RefreshCallback6(this));
        } else
        {
            activity.showError();
        }
    }
}
