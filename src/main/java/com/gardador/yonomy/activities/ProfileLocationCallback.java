/*
 * Loads the locations list for the complete profile screen and populates it when the result flag
 * is true. Null replies show a generic error and malformed ones show an error. Unauthorized
 * replies lead to security hash validation.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoLocation;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ProfileLocationCallback implements PostApiRequest.ResponseCallback {

    ProfileLocationCallback(ActivityCompleteProfileScreen profileActivity) {
        profileScreen = profileActivity;
    }

    final ActivityCompleteProfileScreen profileScreen;

    @Override
    public void onResult(boolean success, String response) {

        if(success){

            try{
                PojoLocation locations = new Gson().fromJson(response, PojoLocation.class);
                // The loader is hidden only after parsing succeeds. On a JsonSyntaxException the
                // loader is not hidden here and showError runs instead.
                profileScreen.appController.hideLoader();
                if (locations != null) {
                    // A parsed reply with a false result flag leaves the locations untouched and
                    // shows nothing.
                    if (locations.isResultFlag()) {
                        profileScreen.populateLocations(locations);
                    }
                }
                else{
                    profileScreen.showGenericError();
                }
            }
            catch (JsonSyntaxException e){
                e.printStackTrace();
                profileScreen.showError();
            }
        }
        else if(response.equals(ContestConstants.unauthorizedCode)){
            profileScreen.appController.hideLoader();
            profileScreen.appController.validateSecurityHash();
            // The listener registered with the controller wraps this callback.
            profileScreen.appController.setListener(new RefreshControllerCallback(this));
        }
        else{
            profileScreen.showGenericError();
        }
    }
}
