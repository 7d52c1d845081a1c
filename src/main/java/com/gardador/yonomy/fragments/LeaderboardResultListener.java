/*
 * Handles the leaderboard API reply for the fragment. On success the body goes to the fragment's
 * parser. An unauthorized code refreshes the security hash and registers a retry callback. Any
 * other failure hides the loader and shows a generic error snackbar.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardResultListener implements PostApiRequest.ResponseCallback {

    final LeaderboardYtaxFragment fragment;

    LeaderboardResultListener(LeaderboardYtaxFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String result) {
        // Exceptions from parsing the response are printed and the generic error message is shown.
        if(success){
            try {
                fragment.handleLeaderboardResponse(result);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.appController.hideLoader();
                try {
                    // The snackbar has its own try because getActivity may return null once the
                    // fragment is detached, and getString on null would throw here.
                    AppUtils.showSnackbar(fragment.tabLayout, fragment.getActivity().getString(R.string.msg_something_wrong));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
        //call api again if unauthorized
        else if(result.equals(ContestConstants.unauthorizedCode)){
            fragment.appController.hideLoader();
            fragment.appController.validateSecurityHash();
            // The retry callback is handed this same listener, so a retried call's reply comes
            // back through this onResult.
            fragment.appController.setListener(new RetryCallbackTwo(this));
        }
        else{
            fragment.appController.hideLoader();
            try {
                AppUtils.showSnackbar(fragment.tabLayout, fragment.getActivity().getString(R.string.msg_something_wrong));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
