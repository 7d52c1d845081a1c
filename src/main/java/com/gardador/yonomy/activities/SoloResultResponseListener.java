/*
 * Handles the pouch reply for ActivityGameModeSoloResult. Success passes the raw reply to
 * handlePouchResponse. An unauthorized code hides the loader, revalidates the security hash and
 * registers a LoadItemCallback built on this listener. Any other failure calls showErrorAndLogout.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class SoloResultResponseListener implements PostApiRequest.ResponseCallback
{
    final ActivityGameModeSoloResult activity;
    final String pouchName;

    SoloResultResponseListener (ActivityGameModeSoloResult activity, String pouchName)
    {
        super();
        this.activity = activity;
        this.pouchName = pouchName;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
            this.activity.handlePouchResponse(response);
        else
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            this.activity.app.hideLoader();
            this.activity.app.validateSecurityHash();
            this.activity.app.setListener(new LoadItemCallback(this));
        } else
        {
            this.activity.showErrorAndLogout();
        }
    }
}
