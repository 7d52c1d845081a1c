/*
 * Passes the result of a POST request back to a FeaturedNotificationFragment. A successful
 * response goes to its count handler. An unauthorized code triggers a security hash check, with a
 * ReloadCallback registered to follow up. Any other failure shows an error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class AreaResponseCallback implements PostApiRequest.ResponseCallback
{
    final FeaturedNotificationFragment owner;

    AreaResponseCallback(FeaturedNotificationFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean responseFlag, String result)
    {
        if ( responseFlag)
        {
            try
            {
                owner.handleCountResponse(result);
            }
            catch (Exception areaException)
            {
                // Parsing failures hide the loader, print and show an error.
                owner.appController.hideLoader();
                areaException.printStackTrace();
                owner.showError();
            }
        }
        else if ( result.equals(ContestConstants.unauthorizedCode) )
        {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            // ReloadCallback is given this callback rather than the fragment, so it reaches the
            // fragment through the owner field.
            owner.appController.setListener(new ReloadCallback(this));
        }
        else
        {
            // Unlike the other two branches, this one leaves the loader as it is.
            owner.showError();
        }
    }
}
