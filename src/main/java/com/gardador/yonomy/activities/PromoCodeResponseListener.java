/*
 * Handles the promo-code redeem reply for ActivityPromoCode. Success passes the raw reply to
 * onRedeemResponse without hiding the loader here. An unauthorized code revalidates the security
 * hash and registers RefreshCallback6, and other failures call showError.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class PromoCodeResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityPromoCode activity;

    PromoCodeResponseListener (ActivityPromoCode promoCode)
    {
        super();
        activity = promoCode;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.onRedeemResponse(response);
        } else
        if (response.equals(ContestConstants.unauthorizedCode))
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
