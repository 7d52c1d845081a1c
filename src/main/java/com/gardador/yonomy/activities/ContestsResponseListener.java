/*
 * Handles the reply to a contest transaction request. On success it logs the response and hands it
 * to the activity. On failure it either starts security hash revalidation, when the reply equals
 * the unauthorized code, or shows the activity's error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;

class ContestsResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityContests activity;

    ContestsResponseListener(ActivityContests activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if(isSuccess){

            MessageLogger.log("transaction resposne=","==="+response);
            // The raw response string is passed on unparsed; parsing is left to the activity.
            activity.handleYupeeTransaction(response);
        }

        else{


            // unauthorized: hide the loader and revalidate the security hash

            if(response.equals(ContestConstants.unauthorizedCode)){
                // The loader is hidden first so it is not left on screen while revalidation runs.
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                // The controller receives a new listener wrapping this callback, replacing
                // whatever listener it held before.
                activity.appController.setListener(new ContestDetailsReloadListener(this));
            }

            else {
                activity.showError();
            }

        }
    }
}
