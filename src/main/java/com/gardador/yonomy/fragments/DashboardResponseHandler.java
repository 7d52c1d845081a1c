/*
 * Handles the learner list request result for Fragment_Dashboard. A success passes the body to
 * onLearnerListResponse. A failure equal to the unauthorized code hides the loader, revalidates
 * the security hash and registers ReloadCallback2 as the controller listener. Any other failure
 * calls showError.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class DashboardResponseHandler implements PostApiRequest.ResponseCallback {
    DashboardResponseHandler(Fragment_Dashboard fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        if (success) {
            fragment.onLearnerListResponse(response);
        } else {

            if(response.equals(ContestConstants.unauthorizedCode)){
                fragment.appController.hideLoader();
                fragment.appController.validateSecurityHash();
                fragment.appController.setListener(new ReloadCallback2(this));
            }else
                fragment.showError();
        }
    }
    final Fragment_Dashboard fragment;
}
