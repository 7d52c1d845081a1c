package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Callback for the leaderboard request. An unauthorized code revalidates and registers
 * DashboardControllerCallback; other failures show the error.
 */
class DashboardMessageHandler implements PostApiRequest.ResponseCallback {
    DashboardMessageHandler(Fragment_Dashboard fragment){
        f=fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        if(success){
            f.onLeaderboardResponse(response);
        }else{
            // On failure, response must be non-null for this comparison.
            if(response.equals(ContestConstants.unauthorizedCode)){
                f.appController.hideLoader();
                f.appController.validateSecurityHash();
                f.appController.setListener(new DashboardControllerCallback(this));
            }else
                f.showError();
        }
    }

    final Fragment_Dashboard f;
}
