/*
 * Handles the server reply for a TextMatchFragment request. The JSON body is parsed into
 * PojoRegistration. A success message is shown as a toast and the game moves on; otherwise an
 * error message or a generic one is shown. An unauthorized reply revalidates the security hash and
 * registers ControllerCallback, which calls reportQuestion.
 */
package com.gardador.yonomy.fragments;

import android.text.TextUtils;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RegistrationCallback implements PostApiRequest.ResponseCallback {
    RegistrationCallback(TextMatchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        if(success){

            PojoRegistration pojo= new Gson().fromJson(response, PojoRegistration.class);
            // The loader is hidden before the null check, so it is dismissed on both the parsed
            // and the unparsed path.
            fragment.appController.hideLoader();
            if(pojo!=null){

                if(pojo.isResultFlag()){

                    // With a true result flag but an empty success message, nothing is shown and
                    // the question does not advance.
                    if(!TextUtils.isEmpty(pojo.getSuccessMessage())) {
                        AppUtils.showToast(fragment.context, pojo.getSuccessMessage());

                        // Guarded so that a fragment no longer attached to ActivityGameMode only
                        // prints the error.
                        try {
                            if (!((ActivityGameMode) fragment.getActivity()).isRequestPending) {

                                    fragment.nextQuestion();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }else{
                    if(!TextUtils.isEmpty(pojo.getErrorMessage())) {
                        AppUtils.showToast(fragment.context, pojo.getErrorMessage());
                    }else
                        AppUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.msg_something_wrong));

                }
            }else{
                // Reached when Gson returns null, as it does for an empty body.
                fragment.showLoadError();
            }

        }else{

            if(response.equals(ContestConstants.unauthorizedCode)){
                fragment.appController.hideLoader();
                fragment.appController.validateSecurityHash();
                fragment.appController.setListener(new ControllerCallback(this));
            }else
            fragment.showLoadError();
        }
    }

    final TextMatchFragment fragment;
}
