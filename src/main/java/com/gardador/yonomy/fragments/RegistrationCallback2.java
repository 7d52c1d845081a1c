/*
 * Handles the reply to a request made from TriviaFragment. If the parsed reply has a true result
 * flag, it shows the success message and moves to the next question unless the game activity is
 * locked. If the flag is false, it shows the server's error message, or a generic message when
 * that is empty. A null parse or an ordinary failure calls onRequestFailed. An unauthorized
 * failure hides the loader, re-validates the security hash and registers ReloadCallback4.
 */
package com.gardador.yonomy.fragments;

import android.text.TextUtils;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RegistrationCallback2 implements PostApiRequest.ResponseCallback{

    final TriviaFragment registrationFragment;

    RegistrationCallback2( TriviaFragment registrationFragment){

        this.registrationFragment = registrationFragment;

    }
    @Override
    public void onResult(boolean success, String result) {
        if (success) {


            // Parsing happens before the loader is hidden; a null result goes to onRequestFailed
            // below.
            PojoRegistration registrationResponse = new Gson().fromJson(result,
                    PojoRegistration.class);


            registrationFragment.appController.hideLoader();
            if (registrationResponse != null) {
                if (registrationResponse.isResultFlag()) {
                    // Moving on depends on a non-empty success message: a true flag with an empty
                    // message shows nothing and stays on the current question.
                    if (!TextUtils.isEmpty(registrationResponse.getSuccessMessage())) {

                        AppUtils.showToast(registrationFragment.context, registrationResponse.getSuccessMessage());
                        if (!registrationFragment.gameActivity.isLocked)
                            registrationFragment.nextQuestion();
                    }


                } else {
                    // server error
                    if (!TextUtils.isEmpty(registrationResponse.getErrorMessage())) {
                        AppUtils.showToast(registrationFragment.context, registrationResponse.getErrorMessage());
                    } else {
                        AppUtils.showToast(registrationFragment.context, registrationFragment.context.getResources().getString(R.string.msg_something_wrong));
                    }

                }
            } else {

                registrationFragment.onRequestFailed();

            }


        } else {

            if (result.equals(ContestConstants.unauthorizedCode)) {

                registrationFragment.appController.hideLoader();

                registrationFragment.appController.validateSecurityHash();

                registrationFragment.appController.setListener(new ReloadCallback4(this));

            } else {
                registrationFragment.onRequestFailed();
            }

        }

    }
}
