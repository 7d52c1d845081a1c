/*
 * Routes another learner's dashboard reply. Success hands the body to handleDashboardResponse, and
 * any other failure shows the error. The unauthorized code triggers hash revalidation, with
 * PendingActionCallbackQ registered around this listener.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Handles another learner's dashboard reply.
 */
class LearnerDashboardResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityLearnerDashboard dashboard;

    LearnerDashboardResponseListener(ActivityLearnerDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            dashboard.handleDashboardResponse(response);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // On this branch the loader is hidden here, before revalidation starts.
            dashboard.appController.hideLoader();
            dashboard.appController.validateSecurityHash();
            dashboard.appController.setListener(new PendingActionCallbackQ(this));
        } else {
            dashboard.showError();
        }
    }
}
