/*
 * Response callback for a contribution request from the Ytax contribution screen. It holds that
 * screen and a quit flag, and hands itself to the retry listener it registers.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Passes a successful response to handleGameModeSummary. An unauthorized code revalidates and then
 * registers a ContributionRetryListener.
 */
class ContributionResponseCallback implements PostApiRequest.ResponseCallback{

    final ActivityYtaxContribution activity;
    /**
     * Fixed at construction and carried on this callback into the ContributionRetryListener.
     */
    final String quitFlag;

    ContributionResponseCallback(ActivityYtaxContribution activity, String quitFlag){

        this.activity = activity;
        this.quitFlag = quitFlag;
    }

    @Override
    public void onResult(boolean success, String result) {

        if (success) {
            activity.handleGameModeSummary(result);
        } else {
            // A failed result must be non-null, since equals is called on it. The loader is hidden
            // before revalidation, and any other failure string ends in a generic error message.
            if (result.equals(ContestConstants.unauthorizedCode)) {
                activity.app.hideLoader();
                activity.app.validateSecurityHash();
                activity.app.setListener(new ContributionRetryListener(this));
            } else {
                activity.showSomethingWrongError();
            }
        }

    }
}
