/*
 * Routes the reply to a request from ActivityYtaxContribution. A success body goes to
 * handleCategoryResponse, and the unauthorized code triggers a security hash check with a
 * PendingActionCallbackZA wrapping this callback. Any other failure shows a generic error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class YtaxContributionCallback implements PostApiRequest.ResponseCallback {

    YtaxContributionCallback(ActivityYtaxContribution contribution) {
        this.contribution = contribution;
    }

    final ActivityYtaxContribution contribution;

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            contribution.handleCategoryResponse(response);
        }else{
            // response is compared with equals on the failure path, so it must not be null there.
            if (response.equals(ContestConstants.unauthorizedCode)){
                contribution.app.hideLoader();
                contribution.app.validateSecurityHash();
                contribution.app.setListener(new PendingActionCallbackZA(this));
            }else contribution.showSomethingWrongError();
        }
    }
}
