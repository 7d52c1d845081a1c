/*
 * Routes the reply to a contribution post request. Success passes the body to
 * handleChallengeSummary. The unauthorized code hides the loader, revalidates the security hash
 * and registers a LearnerRequestCallback wrapping this instance. Any other failure shows the
 * generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContributionAuthCallback implements PostApiRequest.ResponseCallback {
    final String quitFlag;
    final ActivityYtaxContribution contribution;

    ContributionAuthCallback(ActivityYtaxContribution ytaxContribution, String quitFlag) {
        this.contribution = ytaxContribution;
        this.quitFlag = quitFlag;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            contribution.handleChallengeSummary(result);
        } else if (result.equals(ContestConstants.unauthorizedCode)) {
            contribution.app.hideLoader();
            contribution.app.validateSecurityHash();
            contribution.app.setListener(new LearnerRequestCallback(this));
        } else
            contribution.showSomethingWrongError();
    }
}
