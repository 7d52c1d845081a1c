/*
 * Handles the new email address reply. Success goes to handleResponse. The unauthorized code hides
 * the loader, revalidates the security hash and registers AppRefreshCallback as the controller
 * listener; any other failure shows an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class NewEmailCallback implements ResponseCallback {
    final ActivityNewEmailAddress activity;

    NewEmailCallback(ActivityNewEmailAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean status, String result) {
        if (status)
            this.activity.handleResponse(result);
        else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                this.activity.app.hideLoader();
                this.activity.app.validateSecurityHash();
                this.activity.app.setListener(new AppRefreshCallback(this));
            } else {
                this.activity.showError();
            }
        }
    }
}
