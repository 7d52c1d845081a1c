/*
 * Handles the reply to a game mode selection request. On success it logs the solo mode event and
 * passes the response to the activity. An unauthorized reply starts security hash revalidation and
 * registers a listener wrapping this callback. Any other failure shows the error message.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class GameSelectModeResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityGameSelectMode activity;

    GameSelectModeResponseListener(ActivityGameSelectMode activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if(isSuccess) {
            // The event is logged before the response is handled, so it is recorded even if
            // handling then fails.
            activity.logSoloModeEvent();
            try {
                // An exception thrown while handling is only printed, and the user sees no error.
                activity.handleGameModeResponse(response);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        else{

            // unauthorized: hide the loader and revalidate the security hash

            if(response.equals(ContestConstants.unauthorizedCode)){
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppControllerLeaderboardListener(this));
            }

            else {
                activity.showErrorMessage();
            }
        }
    }
}
