/*
 * Loads the generic contest types for the earn rupee home page and builds its results tabs. The
 * parsed reply is stored on the activity before any check. Unauthorized replies lead to security
 * hash validation, and other failures show an error and refresh.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarnRupeeContestCallback implements PostApiRequest.ResponseCallback {

    EarnRupeeContestCallback(ActivityEarnRupeeHomePage earnRupeeHomePage) {
        activity = earnRupeeHomePage;
    }

    final ActivityEarnRupeeHomePage activity;

    @Override
    public void onResult(boolean isSuccess, String response) {
        if(isSuccess){
            activity.appController.hideLoader();
            try {
                // The field is assigned even when the result flag turns out false. In that case
                // the field holds the reply but no tabs are built.
                activity.genericContestTypes = new Gson().fromJson(response, PojoResultsGenericContestType.class);
                if(activity.genericContestTypes == null){
                    return;
                }
                else{
                    // A false result flag returns silently, with no error shown.
                    if(!activity.genericContestTypes.getResultFlag()){
                        return;
                    }
                }
                try{

                    // Tab setup runs only after both checks pass. Any exception from it is printed
                    // and swallowed.
                    activity.setupResultsTabs();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        else if(response.equals(ContestConstants.unauthorizedCode)){

            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            activity.appController.setListener(new StateControllerCallback(this));
        }
        else{
            // All other failures go to showErrorAndRefresh rather than a plain error.
            activity.showErrorAndRefresh();
        }
    }
}
