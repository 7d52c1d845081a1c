/*
 * Shows the terms content on ActivityTermsAndCondition. Success hides the loader and passes the
 * raw response string to showContent. An unauthorized failure starts the security-hash check with
 * TickCallback wrapping this listener. Other failures call showError.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class TermsResponseListener implements PostApiRequest.ResponseCallback{
    final ActivityTermsAndCondition owner;
    TermsResponseListener(ActivityTermsAndCondition activityTermsAndCondition) {
        this.owner = activityTermsAndCondition;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
           owner.app.hideLoader();

            owner.showContent(result);


        } else {
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.app.hideLoader();
                owner.app.validateSecurityHash();
               owner.app.setListener(new TickCallback(this));
            } else {
                owner.showError();

            }
        }
    }
}
