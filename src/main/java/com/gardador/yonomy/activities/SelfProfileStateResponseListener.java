/*
 * Loads the state list for ActivitySelfProfile. A successful reply is parsed into the activity's
 * stateList and shown when its result flag is true. Parse errors and other failures show the
 * generic error. An unauthorized failure starts the security-hash check with RefreshCallback5
 * wrapping this listener.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoStateList;
import com.gardador.yonomy.utils.PostApiRequest;

class SelfProfileStateResponseListener implements PostApiRequest.ResponseCallback{
    final ActivitySelfProfile owner;
    SelfProfileStateResponseListener(ActivitySelfProfile activitySelfProfile) {
        this.owner = activitySelfProfile;
    }

    @Override
    public void onResult(boolean isSuccess, String responseString) {
        if (isSuccess) {
            try {
                owner.stateList = new Gson().fromJson(responseString, PojoStateList.class);
                // hideLoader runs only after fromJson returns, so on a JsonSyntaxException this
                // method does not hide the loader itself.
                owner.appController.hideLoader();
                if (owner.stateList != null) {
                    // A false result flag shows nothing, not even an error.
                    if (owner.stateList.isResultFlag()) {
                        owner.showStates(owner.stateList);
                    }
                } else {
                  owner.  showGenericError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                owner.showGenericError();
            }
        } else {
            if (responseString.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
              owner.appController.setListener(new RefreshCallback5(this));
            } else {
             owner.   showGenericError();
            }

        }
    }
}
