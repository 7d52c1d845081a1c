/*
 * Routes the login reply for ActivityLogin. Success opens the next screen. An unauthorized failure
 * starts the security-hash check with FetchCallback3 wrapping this listener. Any other failure
 * sends the user to the home page in pre-login mode.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class LoginResponseListener implements PostApiRequest.ResponseCallback{
    final  ActivityLogin owner;
    LoginResponseListener(ActivityLogin activityLogin) {
        this.owner = activityLogin;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            owner.openNextScreen();
        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new FetchCallback3(this));
            } else {
                owner.appController.hideLoader();
                owner.session.setPreLogin(true);
                // NEW_TASK plus CLEAR_TASK empties the task, so pressing back on the home page
                // cannot return to this screen.
                owner.startActivity(new Intent(owner, ActivityHomePage.class).putExtra("isFromPreLogin", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                owner.finish();
            }
        }
    }
}
