/*
 * Routes the dashboard request result for Fragment_Dashboard. A success passes the response body
 * to onDashboardResponse. A failure whose body equals the unauthorized code hides the loader,
 * revalidates the security hash and registers a retry. Any other failure shows the fragment's
 * error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class DashboardErrorHandler implements PostApiRequest.ResponseCallback {
    DashboardErrorHandler(Fragment_Dashboard fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        if (success) {
            fragment.onDashboardResponse(response);
        } else {

            if(response.equals(ContestConstants.unauthorizedCode)){
                fragment.appController.hideLoader();
                fragment.appController.validateSecurityHash();
                // ReloadCallback3 calls loadDashboard, so the whole request is sent again once the
                // controller fires its listener.
                fragment.appController.setListener(new ReloadCallback3(this));
            }else
                fragment.showError();
        }
    }
    final Fragment_Dashboard fragment;
}
