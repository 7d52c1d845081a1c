/*
 * Handles the leaderboard request result for Fragment_Dashboard. A success goes to
 * onLeaderboardResponse. A failure whose body equals the unauthorized code hides the loader,
 * revalidates the security hash and registers DashboardControllerCallback so that loadRanking runs
 * again. Any other failure calls showError.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class DashboardMessageHandler implements PostApiRequest.ResponseCallback {
    DashboardMessageHandler(Fragment_Dashboard fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        if(success){
            fragment.onLeaderboardResponse(response);
        }else{
            if(response.equals(ContestConstants.unauthorizedCode)){
                fragment.appController.hideLoader();
                fragment.appController.validateSecurityHash();
                fragment.appController.setListener(new DashboardControllerCallback(this));
            }else
                fragment.showError();
        }
    }

    final Fragment_Dashboard fragment;
}
