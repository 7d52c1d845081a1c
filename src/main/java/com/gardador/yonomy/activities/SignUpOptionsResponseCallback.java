/*
 * Passes the raw text of a successful sign-up option response to the activity's social login
 * handler. A failure with the unauthorized code hides the loader, revalidates the security hash
 * and registers a listener wrapping this callback; other failures show the generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class SignUpOptionsResponseCallback implements PostApiRequest.ResponseCallback
{
    final ActivitySignUpOptions activity;

    SignUpOptionsResponseCallback(ActivitySignUpOptions activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult (boolean response, String message)
    {
        if (response)
        {
            // Unlike the failure paths, this branch does not hide the loader itself.
            activity.handleSocialLoginResponse(message);
        }
        else
        {
            if (message.equals(ContestConstants.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppRefreshCallbackF(this));
            }
            else
            {
                activity.showGenericError();
            }
        }
    }
}
