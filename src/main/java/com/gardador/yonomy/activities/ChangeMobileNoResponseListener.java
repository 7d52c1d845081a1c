/*
 * Handles the OTP request reply for ActivityChangeMobileNoStep1. A successful reply goes to
 * handleOtpResponse, and any exception thrown there hides the loader and is printed. On failure,
 * an unauthorized code revalidates the security hash and registers ReloadCallback10, while other
 * codes show a generic error. In both failure cases the verify control is enabled again.
 */
package com.gardador.yonomy.activities;

import app.config.ErrorCodes;
import com.gardador.yonomy.utils.PostApiRequest;

class ChangeMobileNoResponseListener
    implements PostApiRequest.ResponseCallback
{

    final ActivityChangeMobileNoStep1 activity;

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            try
            {
                activity.handleOtpResponse(response);
            }
            catch (Exception e)
            {
                activity.appController.hideLoader();
                e.printStackTrace();
            }
        } else
        {
            if (response.equals(ErrorCodes.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadCallback10(this));
            } else
            {
                activity.showGenericError();
            }
            activity.setVerifyEnabled(true);
        }
    }

    ChangeMobileNoResponseListener(ActivityChangeMobileNoStep1 step)
    {
        super();
        activity = step;
    }
}
